/*
 * Turns a Retrofit.Builder into a BannerWebService through NetworkModule.provideBannerService;
 * get() casts the provider's value and delegates to the static provideBannerService, which can
 * also be called directly with a builder. The constructor and create only store the provider, so
 * nothing is built when the factory is made.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.BannerWebService;

import javax.inject.Provider;

/**
 * Builds BannerWebService from the Retrofit.Builder returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideBannerServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideBannerServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BannerWebService get() {
    // If retrofitProvider yields something other than a Retrofit.Builder, the cast throws
    // ClassCastException here.
    return provideBannerService((Retrofit.Builder) retrofitProvider.get());
  }

  public static NetworkModule_ProvideBannerServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideBannerServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static BannerWebService provideBannerService(Retrofit.Builder retrofit) {
    BannerWebService service = NetworkModule.INSTANCE.provideBannerService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
