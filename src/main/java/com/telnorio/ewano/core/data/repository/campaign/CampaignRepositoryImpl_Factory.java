package com.telnorio.ewano.core.data.repository.campaign;

import Z8.a_2;

import com.telnorio.ewano.core.data.source.remote.webService.CampaignWebService;

import z8.c_2;

/**
 * Builds a CampaignRepositoryImpl from one CampaignWebService handle; the handle is read only when
 * get runs, not when this factory is made.
 */
public final class CampaignRepositoryImpl_Factory implements c_2<CampaignRepositoryImpl> {
  private final a_2<CampaignWebService> serviceProvider;

  public CampaignRepositoryImpl_Factory(a_2<CampaignWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CampaignRepositoryImpl get() {
    // Each call asks the provider again and builds a new repository, so sharing one instance
    // depends on the provider.
    return newInstance(serviceProvider.get());
  }

  public static CampaignRepositoryImpl_Factory create(
      a_2<CampaignWebService> serviceProvider) {
    return new CampaignRepositoryImpl_Factory(serviceProvider);
  }

  public static CampaignRepositoryImpl newInstance(CampaignWebService service) {
    return new CampaignRepositoryImpl(service);
  }
}
