/*
 * Supplies PhysicalCardRepositoryImpl objects to Dagger, built around a PhysicalCardWebService
 * taken from a provider. The factory keeps only the provider, so no web service is fetched until
 * get runs.
 */
package com.telnorio.ewano.core.data.repository.physicalCard;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.PhysicalCardWebService;

import dagger.internal.Factory;

public final class PhysicalCardRepositoryImpl_Factory implements Factory<PhysicalCardRepositoryImpl> {
  private final Provider<PhysicalCardWebService> physicalCardWebServiceProvider;

  public PhysicalCardRepositoryImpl_Factory(
      Provider<PhysicalCardWebService> physicalCardWebServiceProvider) {
    this.physicalCardWebServiceProvider = physicalCardWebServiceProvider;
  }

  @Override
  public PhysicalCardRepositoryImpl get() {
    // Each call asks the provider again and builds a new repository, so this factory holds no
    // instance between calls.
    return newInstance(physicalCardWebServiceProvider.get());
  }

  public static PhysicalCardRepositoryImpl_Factory create(
      Provider<PhysicalCardWebService> physicalCardWebServiceProvider) {
    return new PhysicalCardRepositoryImpl_Factory(physicalCardWebServiceProvider);
  }

  /**
   * Builds the repository straight from a web service you already have, with no provider involved;
   * get goes through this method too.
   */
  public static PhysicalCardRepositoryImpl newInstance(
      PhysicalCardWebService physicalCardWebService) {
    return new PhysicalCardRepositoryImpl(physicalCardWebService);
  }
}
