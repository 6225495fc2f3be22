package com.telnorio.ewano.core.di;

import B9.Z_2;

import Z8.a_2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.CharityWebService;

import z8.c_2;

/**
 * Builds CharityWebService from the Z_2 returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideCharityWebServiceFactory implements c_2 {
  public final a_2 retrofitProvider;

  public NetworkModule_ProvideCharityWebServiceFactory(a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CharityWebService get() {
    return provideCharityWebService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCharityWebServiceFactory create(
      a_2 retrofitProvider) {
    return new NetworkModule_ProvideCharityWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to d_2.c before it is returned.
   */
  public static CharityWebService provideCharityWebService(Z_2 retrofit) {
    CharityWebService service = NetworkModule.INSTANCE.provideCharityWebService(retrofit);
    d_2.c(service);
    return service;
  }
}
