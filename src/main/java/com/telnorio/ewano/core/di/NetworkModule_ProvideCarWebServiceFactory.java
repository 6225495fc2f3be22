package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.CarWebService;

import javax.inject.Provider;

/**
 * Builds CarWebService from the Retrofit.Builder returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideCarWebServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideCarWebServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarWebService get() {
    return provideCarWebService((Retrofit.Builder) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCarWebServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideCarWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CarWebService provideCarWebService(Retrofit.Builder retrofit) {
    CarWebService service = NetworkModule.INSTANCE.provideCarWebService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
