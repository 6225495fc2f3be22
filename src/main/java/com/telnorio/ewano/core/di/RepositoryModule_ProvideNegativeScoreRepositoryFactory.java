/*
 * Supplies NegativeScoreRepository to Dagger, built from a ShayradWebService. get() resolves the
 * web service from its provider and hands it to the static provide method. That method delegates
 * to the module singleton and throws on a null result.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.negativeScore.NegativeScoreRepository;
import com.telnorio.ewano.core.data.source.remote.webService.ShayradWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideNegativeScoreRepositoryFactory implements Factory<NegativeScoreRepository> {
  /**
   * Queried once per get(). The factory keeps no other state.
   */
  public final Provider<ShayradWebService> webServiceProvider;

  public RepositoryModule_ProvideNegativeScoreRepositoryFactory(
      Provider<ShayradWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public NegativeScoreRepository get() {
    // Every invocation does a new provider lookup and a new module call.
    return provideNegativeScoreRepository(webServiceProvider.get());
  }

  public static RepositoryModule_ProvideNegativeScoreRepositoryFactory create(
      Provider<ShayradWebService> webServiceProvider) {
    return new RepositoryModule_ProvideNegativeScoreRepositoryFactory(webServiceProvider);
  }

  /**
   * Passes the web service to the module unchanged. The result goes through Preconditions.checkNotNullFromProvides before return.
   */
  public static NegativeScoreRepository provideNegativeScoreRepository(
      ShayradWebService webService) {
    NegativeScoreRepository repository = RepositoryModule.INSTANCE.provideNegativeScoreRepository(webService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
