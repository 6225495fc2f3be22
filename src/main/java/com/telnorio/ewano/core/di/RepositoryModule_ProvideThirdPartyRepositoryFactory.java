/*
 * Wraps a ThirdPartyWebService into a ThirdPartyRepository for injection. The factory holds only
 * the web-service provider. get() fetches the service, casts it and delegates to the static
 * provide method, which asks RepositoryModule.INSTANCE and rejects a null result. Every get()
 * repeats this whole chain.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.thirdParty.ThirdPartyRepository;
import com.telnorio.ewano.core.data.source.remote.webService.ThirdPartyWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideThirdPartyRepositoryFactory implements Factory {
  /**
   * Because the type is raw, the provider may hand back any object, and only the cast in get()
   * enforces ThirdPartyWebService.
   */
  public final Provider thirdPartyWebServiceProvider;

  public RepositoryModule_ProvideThirdPartyRepositoryFactory(
      Provider thirdPartyWebServiceProvider) {
    this.thirdPartyWebServiceProvider = thirdPartyWebServiceProvider;
  }

  @Override
  public ThirdPartyRepository get() {
    return provideThirdPartyRepository((ThirdPartyWebService) thirdPartyWebServiceProvider.get());
  }

  public static RepositoryModule_ProvideThirdPartyRepositoryFactory create(
      Provider thirdPartyWebServiceProvider) {
    // Has the same effect as calling the constructor directly, with the provider passed through
    // unchanged.
    return new RepositoryModule_ProvideThirdPartyRepositoryFactory(thirdPartyWebServiceProvider);
  }

  /**
   * This is the common build step for get() and direct use. The module result goes through Preconditions.checkNotNullFromProvides
   * before being returned.
   */
  public static ThirdPartyRepository provideThirdPartyRepository(
      ThirdPartyWebService thirdPartyWebService) {
    ThirdPartyRepository repository = RepositoryModule.INSTANCE.provideThirdPartyRepository(thirdPartyWebService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
