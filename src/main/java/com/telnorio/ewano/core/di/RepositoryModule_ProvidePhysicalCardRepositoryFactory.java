/*
 * Provides a PhysicalCardRepository built from a PhysicalCardWebService. get() reads the service
 * from the stored provider, casts it, and passes it to the static provide method, which delegates
 * to RepositoryModule.INSTANCE.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.physicalCard.PhysicalCardRepository;
import com.telnorio.ewano.core.data.source.remote.webService.PhysicalCardWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvidePhysicalCardRepositoryFactory implements Factory {
  public final Provider serviceProvider;

  /**
   * Stores the provider without checking it, so a null provider fails with NullPointerException
   * only when get() runs.
   */
  public RepositoryModule_ProvidePhysicalCardRepositoryFactory(
      Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PhysicalCardRepository get() {
    // No instance is cached, so repeated calls each reach the module.
    return providePhysicalCardRepository((PhysicalCardWebService) serviceProvider.get());
  }

  public static RepositoryModule_ProvidePhysicalCardRepositoryFactory create(
      Provider serviceProvider) {
    return new RepositoryModule_ProvidePhysicalCardRepositoryFactory(serviceProvider);
  }

  public static PhysicalCardRepository providePhysicalCardRepository(
      PhysicalCardWebService service) {
    PhysicalCardRepository repository = RepositoryModule.INSTANCE.providePhysicalCardRepository(service);
    // Every returned repository passes through Preconditions.checkNotNullFromProvides first.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
