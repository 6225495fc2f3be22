/*
 * Supplies CampaignRepositoryImpl objects through the javax.inject Provider interface. It holds a
 * CampaignWebService provider and resolves it only when get is called.
 */
package com.telnorio.ewano.core.data.repository.campaign;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.CampaignWebService;

import javax.inject.Provider;

public final class CampaignRepositoryImpl_Factory implements Provider<CampaignRepositoryImpl> {
  private final Provider<CampaignWebService> serviceProvider;

  public CampaignRepositoryImpl_Factory(Provider<CampaignWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CampaignRepositoryImpl get() {
    // Each call asks the service provider again and builds a new repository, so this factory
    // caches nothing. Whether repositories share a service depends on what the supplied provider
    // returns.
    return newInstance(serviceProvider.get());
  }

  public static CampaignRepositoryImpl_Factory create(
      Provider<CampaignWebService> serviceProvider) {
    return new CampaignRepositoryImpl_Factory(serviceProvider);
  }

  public static CampaignRepositoryImpl newInstance(CampaignWebService service) {
    return new CampaignRepositoryImpl(service);
  }
}
