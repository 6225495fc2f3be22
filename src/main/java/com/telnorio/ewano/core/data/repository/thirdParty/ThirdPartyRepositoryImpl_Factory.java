package com.telnorio.ewano.core.data.repository.thirdParty;

import providers.Provider2;

import com.telnorio.ewano.core.data.source.remote.webService.ThirdPartyWebService;

import factories.Factory;

/**
 * Returns a new ThirdPartyRepositoryImpl on every get(); the web service comes from the provider
 * at call time.
 */
public final class ThirdPartyRepositoryImpl_Factory implements Factory<ThirdPartyRepositoryImpl> {
  private final Provider2<ThirdPartyWebService> serviceProvider;

  public ThirdPartyRepositoryImpl_Factory(
      Provider2<ThirdPartyWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ThirdPartyRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static ThirdPartyRepositoryImpl_Factory create(
      Provider2<ThirdPartyWebService> serviceProvider) {
    return new ThirdPartyRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Static path that skips the provider and wraps a web service already in hand.
   */
  public static ThirdPartyRepositoryImpl newInstance(ThirdPartyWebService service) {
    return new ThirdPartyRepositoryImpl(service);
  }
}
