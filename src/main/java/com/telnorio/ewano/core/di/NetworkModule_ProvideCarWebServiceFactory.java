package com.telnorio.ewano.core.di;

import B9.Z_2;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.CarWebService;

import javax.inject.Provider;

/**
 * Builds CarWebService from the Z_2 returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideCarWebServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideCarWebServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarWebService get() {
    return provideCarWebService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCarWebServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideCarWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CarWebService provideCarWebService(Z_2 retrofit) {
    CarWebService service = NetworkModule.INSTANCE.provideCarWebService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
