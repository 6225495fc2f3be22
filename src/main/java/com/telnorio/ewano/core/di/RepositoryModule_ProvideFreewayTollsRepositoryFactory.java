package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.car.EvriNexRepository;
import com.telnorio.ewano.core.data.source.remote.webService.CarWebService;

import dagger.internal.Factory;

/**
 * Factory for EvriNexRepository, built from CarWebService. The "FreewayTolls" name in its methods
 * matches the module method it calls, not the returned type name.
 */
public final class RepositoryModule_ProvideFreewayTollsRepositoryFactory implements Factory<EvriNexRepository> {
  public final Provider<CarWebService> webServiceProvider;

  public RepositoryModule_ProvideFreewayTollsRepositoryFactory(
      Provider<CarWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public EvriNexRepository get() {
    // Resolves the web service on every call. No repository is kept between calls.
    return provideFreewayTollsRepository(webServiceProvider.get());
  }

  public static RepositoryModule_ProvideFreewayTollsRepositoryFactory create(
      Provider<CarWebService> webServiceProvider) {
    return new RepositoryModule_ProvideFreewayTollsRepositoryFactory(webServiceProvider);
  }

  /**
   * Delegates to the module's provideFreewayTollsRepository. The result goes through Preconditions.checkNotNullFromProvides before
   * return.
   */
  public static EvriNexRepository provideFreewayTollsRepository(CarWebService webService) {
    EvriNexRepository repository = RepositoryModule.INSTANCE.provideFreewayTollsRepository(webService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
