/*
 * Turns a Retrofit.Builder into a ClubWebService through NetworkModule.provideClubWebService;
 * get() casts the provider's value and delegates to the static provideClubWebService, which can
 * also be called directly with a builder. The constructor and create only store the provider, so
 * nothing is built when the factory is made.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.ClubWebService;

import javax.inject.Provider;

/**
 * Builds ClubWebService from the Retrofit.Builder returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideClubWebServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideClubWebServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClubWebService get() {
    // If retrofitProvider yields something other than a Retrofit.Builder, the cast throws
    // ClassCastException here.
    return provideClubWebService((Retrofit.Builder) retrofitProvider.get());
  }

  public static NetworkModule_ProvideClubWebServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideClubWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ClubWebService provideClubWebService(Retrofit.Builder retrofit) {
    ClubWebService service = NetworkModule.INSTANCE.provideClubWebService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
