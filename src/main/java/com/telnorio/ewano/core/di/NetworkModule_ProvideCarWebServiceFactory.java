package com.telnorio.ewano.core.di;

import B9.Z_2;

import Z8.a_2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.CarWebService;

import z8.c_2;

/**
 * Builds CarWebService from the Z_2 returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideCarWebServiceFactory implements c_2 {
  public final a_2 retrofitProvider;

  public NetworkModule_ProvideCarWebServiceFactory(a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarWebService get() {
    return provideCarWebService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCarWebServiceFactory create(
      a_2 retrofitProvider) {
    return new NetworkModule_ProvideCarWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to d_2.c before it is returned.
   */
  public static CarWebService provideCarWebService(Z_2 retrofit) {
    CarWebService service = NetworkModule.INSTANCE.provideCarWebService(retrofit);
    d_2.c(service);
    return service;
  }
}
