package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.organization_credit.BriviVelRepository;
import com.telnorio.ewano.core.data.source.remote.webService.BriviVelWebService;

import dagger.internal.Factory;

/**
 * Factory that builds an BriviVelRepository from the web service supplied by its one provider.
 * The building is left to RepositoryModule.
 */
public final class RepositoryModule_ProvideBriviVelRepositoryFactory implements Factory {
  public final Provider serviceProvider;

  public RepositoryModule_ProvideBriviVelRepositoryFactory(
      Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BriviVelRepository get() {
    // The cast throws ClassCastException if the provider returns anything other than an
    // BriviVelWebService. The provider is queried on every call, never cached here.
    return provideBriviVelRepository((BriviVelWebService) serviceProvider.get());
  }

  /**
   * Static creator that only wraps the given provider. No dependency is fetched until get is
   * called.
   */
  public static RepositoryModule_ProvideBriviVelRepositoryFactory create(
      Provider serviceProvider) {
    return new RepositoryModule_ProvideBriviVelRepositoryFactory(serviceProvider);
  }

  /**
   * Static path for callers that already hold the service and do not need a provider.
   */
  public static BriviVelRepository provideBriviVelRepository(BriviVelWebService service) {
    BriviVelRepository repository = RepositoryModule.INSTANCE.provideBriviVelRepository(service);
    // The repository is passed through Preconditions.checkNotNullFromProvides before it is returned, on every path.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
