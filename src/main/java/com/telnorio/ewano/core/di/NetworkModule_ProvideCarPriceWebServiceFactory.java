/*
 * Turns a Retrofit.Builder into a CarPriceWebService through
 * NetworkModule.provideCarPriceWebService; get() casts the provider's value and delegates to the
 * static provideCarPriceWebService, which can also be called directly with a builder. The
 * constructor and create only store the provider, so nothing is built when the factory is made.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.CarPriceWebService;

import javax.inject.Provider;

/**
 * Builds CarPriceWebService from the Retrofit.Builder returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideCarPriceWebServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideCarPriceWebServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarPriceWebService get() {
    // If retrofitProvider yields something other than a Retrofit.Builder, the cast throws
    // ClassCastException here.
    return provideCarPriceWebService((Retrofit.Builder) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCarPriceWebServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideCarPriceWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CarPriceWebService provideCarPriceWebService(Retrofit.Builder retrofit) {
    CarPriceWebService service = NetworkModule.INSTANCE.provideCarPriceWebService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
