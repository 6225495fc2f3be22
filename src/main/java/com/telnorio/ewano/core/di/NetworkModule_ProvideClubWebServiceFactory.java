package com.telnorio.ewano.core.di;

import B9.Z_2;

import Z8.a_2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.ClubWebService;

import z8.c_2;

/**
 * Builds ClubWebService from the Z_2 returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideClubWebServiceFactory implements c_2 {
  public final a_2 retrofitProvider;

  public NetworkModule_ProvideClubWebServiceFactory(a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClubWebService get() {
    return provideClubWebService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideClubWebServiceFactory create(
      a_2 retrofitProvider) {
    return new NetworkModule_ProvideClubWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to d_2.c before it is returned.
   */
  public static ClubWebService provideClubWebService(Z_2 retrofit) {
    ClubWebService service = NetworkModule.INSTANCE.provideClubWebService(retrofit);
    d_2.c(service);
    return service;
  }
}
