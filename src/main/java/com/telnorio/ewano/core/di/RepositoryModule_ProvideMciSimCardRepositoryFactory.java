/*
 * Supplies MciSimCardRepository to Dagger from a single MciSimCardWebService provider. A factory
 * instance resolves the web service in get() and sends it through the static provide method. That
 * method asks the module singleton for the repository and throws if it is null.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.mciSimCard.MciSimCardRepository;
import com.telnorio.ewano.core.data.source.remote.webService.MciSimCardWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideMciSimCardRepositoryFactory implements Factory<MciSimCardRepository> {
  public final Provider<MciSimCardWebService> webServiceProvider;

  public RepositoryModule_ProvideMciSimCardRepositoryFactory(
      Provider<MciSimCardWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public MciSimCardRepository get() {
    // Resolves the provider anew on each call. The static method can also be called directly when
    // a web service is already at hand.
    return provideMciSimCardRepository(webServiceProvider.get());
  }

  public static RepositoryModule_ProvideMciSimCardRepositoryFactory create(
      Provider<MciSimCardWebService> webServiceProvider) {
    return new RepositoryModule_ProvideMciSimCardRepositoryFactory(webServiceProvider);
  }

  /**
   * Static path to the module. The result goes through Preconditions.checkNotNullFromProvides before return.
   */
  public static MciSimCardRepository provideMciSimCardRepository(MciSimCardWebService webService) {
    MciSimCardRepository repository = RepositoryModule.INSTANCE.provideMciSimCardRepository(webService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
