/*
 * Provides GiftRepository to Dagger from one GiftWebService provider. get() resolves the web
 * service and passes it to the static provide method, which asks the module singleton for the
 * repository and lets no null through.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.gift.GiftRepository;
import com.telnorio.ewano.core.data.source.remote.webService.GiftWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideGiftRepositoryFactory implements Factory<GiftRepository> {
  public final Provider<GiftWebService> webServiceProvider;

  public RepositoryModule_ProvideGiftRepositoryFactory(
      Provider<GiftWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public GiftRepository get() {
    return provideGiftRepository(webServiceProvider.get());
  }

  public static RepositoryModule_ProvideGiftRepositoryFactory create(
      Provider<GiftWebService> webServiceProvider) {
    return new RepositoryModule_ProvideGiftRepositoryFactory(webServiceProvider);
  }

  /**
   * Delegates to the module. The result is handed to Preconditions.checkNotNullFromProvides before it reaches the caller.
   */
  public static GiftRepository provideGiftRepository(GiftWebService webService) {
    GiftRepository repository = RepositoryModule.INSTANCE.provideGiftRepository(webService);
    // Throws NullPointerException when the module returns null, so callers of get() or of the
    // static method never receive a null repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
