package com.telnorio.ewano.core.di;

import B9.Z_2;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.ClubWebService;

import javax.inject.Provider;

/**
 * Builds ClubWebService from the Z_2 returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideClubWebServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideClubWebServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClubWebService get() {
    return provideClubWebService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideClubWebServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideClubWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ClubWebService provideClubWebService(Z_2 retrofit) {
    ClubWebService service = NetworkModule.INSTANCE.provideClubWebService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
