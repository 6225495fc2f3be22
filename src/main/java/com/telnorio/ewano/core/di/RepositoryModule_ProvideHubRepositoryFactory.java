/*
 * Makes HubRepository injectable through Dagger's Factory, with one HubWebService provider as
 * input. get() resolves the web service and passes it to the static provide method, which
 * delegates to the module singleton and refuses a null result.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.hub.HubRepository;
import com.telnorio.ewano.core.data.source.remote.webService.HubWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideHubRepositoryFactory implements Factory<HubRepository> {
  public final Provider<HubWebService> webServiceProvider;

  public RepositoryModule_ProvideHubRepositoryFactory(Provider<HubWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public HubRepository get() {
    // The provider is read again on every call, so this factory by itself keeps no repository
    // between calls.
    return provideHubRepository(webServiceProvider.get());
  }

  public static RepositoryModule_ProvideHubRepositoryFactory create(
      Provider<HubWebService> webServiceProvider) {
    return new RepositoryModule_ProvideHubRepositoryFactory(webServiceProvider);
  }

  /**
   * Delegates to the module. The result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static HubRepository provideHubRepository(HubWebService webService) {
    HubRepository repository = RepositoryModule.INSTANCE.provideHubRepository(webService);
    // A null from the module ends here as a NullPointerException rather than being injected.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
