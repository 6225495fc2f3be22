package com.telnorio.ewano.core.di;

import B9.Z_2;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.CharityWebService;

import javax.inject.Provider;

/**
 * Builds CharityWebService from the Z_2 returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideCharityWebServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideCharityWebServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CharityWebService get() {
    return provideCharityWebService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCharityWebServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideCharityWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CharityWebService provideCharityWebService(Z_2 retrofit) {
    CharityWebService service = NetworkModule.INSTANCE.provideCharityWebService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
