/*
 * Supplies ThirdPartyRepositoryImpl objects to Dagger around a ThirdPartyWebService. The service
 * is taken from the stored provider only inside get.
 */
package com.telnorio.ewano.core.data.repository.thirdParty;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.ThirdPartyWebService;

import dagger.internal.Factory;

public final class ThirdPartyRepositoryImpl_Factory implements Factory<ThirdPartyRepositoryImpl> {
  private final Provider<ThirdPartyWebService> serviceProvider;

  public ThirdPartyRepositoryImpl_Factory(
      Provider<ThirdPartyWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ThirdPartyRepositoryImpl get() {
    // Each call asks the provider again and returns a new repository; the factory keeps no result.
    return newInstance(serviceProvider.get());
  }

  public static ThirdPartyRepositoryImpl_Factory create(
      Provider<ThirdPartyWebService> serviceProvider) {
    return new ThirdPartyRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Builds a repository from a service already in hand, bypassing any provider.
   */
  public static ThirdPartyRepositoryImpl newInstance(ThirdPartyWebService service) {
    return new ThirdPartyRepositoryImpl(service);
  }
}
