/*
 * Turns a Retrofit.Builder into a BankCardWebService through NetworkModule.provideBankCardService;
 * get() casts the provider's value and delegates to the static provideBankCardService, which can
 * also be called directly with a builder. The constructor and create only store the provider, so
 * nothing is built when the factory is made.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.BankCardWebService;

import javax.inject.Provider;

/**
 * Builds BankCardWebService from the Retrofit.Builder returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideBankCardServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideBankCardServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BankCardWebService get() {
    // If retrofitProvider yields something other than a Retrofit.Builder, the cast throws
    // ClassCastException here.
    return provideBankCardService((Retrofit.Builder) retrofitProvider.get());
  }

  public static NetworkModule_ProvideBankCardServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideBankCardServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static BankCardWebService provideBankCardService(Retrofit.Builder retrofit) {
    BankCardWebService service = NetworkModule.INSTANCE.provideBankCardService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
