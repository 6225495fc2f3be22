/*
 * Turns a Retrofit.Builder into a CharityWebService through
 * NetworkModule.provideCharityWebService; get() casts the provider's value and delegates to the
 * static provideCharityWebService, which can also be called directly with a builder. The
 * constructor and create only store the provider, so nothing is built when the factory is made.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.CharityWebService;

import javax.inject.Provider;

/**
 * Builds CharityWebService from the Retrofit.Builder returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideCharityWebServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideCharityWebServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CharityWebService get() {
    // If retrofitProvider yields something other than a Retrofit.Builder, the cast throws
    // ClassCastException here.
    return provideCharityWebService((Retrofit.Builder) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCharityWebServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideCharityWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CharityWebService provideCharityWebService(Retrofit.Builder retrofit) {
    CharityWebService service = NetworkModule.INSTANCE.provideCharityWebService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
