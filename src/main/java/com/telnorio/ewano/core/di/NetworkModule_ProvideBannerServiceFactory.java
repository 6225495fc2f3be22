package com.telnorio.ewano.core.di;

import B9.Z_2;

import Z8.a_2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.BannerWebService;

import z8.c_2;

/**
 * Builds BannerWebService from the Z_2 returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideBannerServiceFactory implements c_2 {
  public final a_2 retrofitProvider;

  public NetworkModule_ProvideBannerServiceFactory(a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BannerWebService get() {
    return provideBannerService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideBannerServiceFactory create(
      a_2 retrofitProvider) {
    return new NetworkModule_ProvideBannerServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to d_2.c before it is returned.
   */
  public static BannerWebService provideBannerService(Z_2 retrofit) {
    BannerWebService service = NetworkModule.INSTANCE.provideBannerService(retrofit);
    d_2.c(service);
    return service;
  }
}
