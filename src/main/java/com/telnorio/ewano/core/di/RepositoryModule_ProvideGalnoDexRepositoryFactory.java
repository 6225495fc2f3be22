package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.GalnoDex.GalnoDexRepository;
import com.telnorio.ewano.core.data.source.remote.webService.GalnoDexWebService;

import dagger.internal.Factory;

/**
 * Supplies GalnoDexRepository from a GalnoDexWebService provider. No caching happens here,
 * so repeated get() calls each reach the module again.
 */
public final class RepositoryModule_ProvideGalnoDexRepositoryFactory implements Factory {
  public final Provider galnoDexWebServiceProvider;

  public RepositoryModule_ProvideGalnoDexRepositoryFactory(
      Provider galnoDexWebServiceProvider) {
    this.galnoDexWebServiceProvider = galnoDexWebServiceProvider;
  }

  /**
   * The cast to GalnoDexWebService fails with ClassCastException if the provider is bound to
   * another type. The module is never called in that case.
   */
  @Override
  public GalnoDexRepository get() {
    return provideGalnoDexRepository((GalnoDexWebService) galnoDexWebServiceProvider.get());
  }

  public static RepositoryModule_ProvideGalnoDexRepositoryFactory create(
      Provider galnoDexWebServiceProvider) {
    return new RepositoryModule_ProvideGalnoDexRepositoryFactory(galnoDexWebServiceProvider);
  }

  /**
   * Usable without a factory instance when a web service is already at hand. The repository is
   * passed to Preconditions.checkNotNullFromProvides before return.
   */
  public static GalnoDexRepository provideGalnoDexRepository(
      GalnoDexWebService galnoDexWebService) {
    GalnoDexRepository repository = RepositoryModule.INSTANCE.provideGalnoDexRepository(galnoDexWebService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
