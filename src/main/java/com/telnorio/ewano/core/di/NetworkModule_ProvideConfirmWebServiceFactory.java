package com.telnorio.ewano.core.di;

import B9.Z_2;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.ConfirmWebService;

import javax.inject.Provider;

/**
 * Builds ConfirmWebService from the Z_2 returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideConfirmWebServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideConfirmWebServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfirmWebService get() {
    return provideConfirmWebService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideConfirmWebServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideConfirmWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ConfirmWebService provideConfirmWebService(Z_2 retrofit) {
    ConfirmWebService service = NetworkModule.INSTANCE.provideConfirmWebService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
