/*
 * Turns a Retrofit.Builder into a ConfirmWebService through
 * NetworkModule.provideConfirmWebService; get() casts the provider's value and delegates to the
 * static provideConfirmWebService, which can also be called directly with a builder. The
 * constructor and create only store the provider, so nothing is built when the factory is made.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.ConfirmWebService;

import javax.inject.Provider;

/**
 * Builds ConfirmWebService from the Retrofit.Builder returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideConfirmWebServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideConfirmWebServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfirmWebService get() {
    // If retrofitProvider yields something other than a Retrofit.Builder, the cast throws
    // ClassCastException here.
    return provideConfirmWebService((Retrofit.Builder) retrofitProvider.get());
  }

  public static NetworkModule_ProvideConfirmWebServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideConfirmWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ConfirmWebService provideConfirmWebService(Retrofit.Builder retrofit) {
    ConfirmWebService service = NetworkModule.INSTANCE.provideConfirmWebService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
