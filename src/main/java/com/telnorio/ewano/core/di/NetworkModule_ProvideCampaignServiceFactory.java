/*
 * Turns a Retrofit.Builder into a CampaignWebService through NetworkModule.provideCampaignService;
 * get() casts the provider's value and delegates to the static provideCampaignService, which can
 * also be called directly with a builder. The constructor and create only store the provider, so
 * nothing is built when the factory is made.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.CampaignWebService;

import javax.inject.Provider;

/**
 * Builds CampaignWebService from the Retrofit.Builder returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideCampaignServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideCampaignServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CampaignWebService get() {
    // If retrofitProvider yields something other than a Retrofit.Builder, the cast throws
    // ClassCastException here.
    return provideCampaignService((Retrofit.Builder) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCampaignServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideCampaignServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CampaignWebService provideCampaignService(Retrofit.Builder retrofit) {
    CampaignWebService service = NetworkModule.INSTANCE.provideCampaignService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
