/*
 * Turns a Retrofit.Builder into an AuthWebService through NetworkModule.provideAuthWebService;
 * get() casts the provider's value and delegates to the static provideAuthWebService, which can
 * also be called directly with a builder. The constructor and create only store the provider, so
 * nothing is built when the factory is made.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.AuthWebService;

import javax.inject.Provider;

/**
 * Builds AuthWebService from the Retrofit.Builder returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideAuthWebServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideAuthWebServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthWebService get() {
    // If retrofitProvider yields something other than a Retrofit.Builder, the cast throws
    // ClassCastException here.
    return provideAuthWebService((Retrofit.Builder) retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthWebServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideAuthWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AuthWebService provideAuthWebService(Retrofit.Builder retrofit) {
    AuthWebService service = NetworkModule.INSTANCE.provideAuthWebService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
