package com.telnorio.ewano.core.di;

import B9.Z_2;

import Z8.a_2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.CarPriceWebService;

import z8.c_2;

/**
 * Builds CarPriceWebService from the Z_2 returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideCarPriceWebServiceFactory implements c_2 {
  public final a_2 retrofitProvider;

  public NetworkModule_ProvideCarPriceWebServiceFactory(a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarPriceWebService get() {
    return provideCarPriceWebService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCarPriceWebServiceFactory create(
      a_2 retrofitProvider) {
    return new NetworkModule_ProvideCarPriceWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to d_2.c before it is returned.
   */
  public static CarPriceWebService provideCarPriceWebService(Z_2 retrofit) {
    CarPriceWebService service = NetworkModule.INSTANCE.provideCarPriceWebService(retrofit);
    d_2.c(service);
    return service;
  }
}
