package com.telnorio.ewano.core.di;

import B9.Z_2;

import Z8.a_2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.CampaignWebService;

import z8.c_2;

/**
 * Builds CampaignWebService from the Z_2 returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideCampaignServiceFactory implements c_2 {
  public final a_2 retrofitProvider;

  public NetworkModule_ProvideCampaignServiceFactory(a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CampaignWebService get() {
    return provideCampaignService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCampaignServiceFactory create(
      a_2 retrofitProvider) {
    return new NetworkModule_ProvideCampaignServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to d_2.c before it is returned.
   */
  public static CampaignWebService provideCampaignService(Z_2 retrofit) {
    CampaignWebService service = NetworkModule.INSTANCE.provideCampaignService(retrofit);
    d_2.c(service);
    return service;
  }
}
