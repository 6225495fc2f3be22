/*
 * Builds a SessionRepository from a SessionWebService and a DataStoreHelper. get() pulls both from
 * their providers, casts them, and forwards them to the static provideSessionRepository, which
 * asks RepositoryModule.INSTANCE for the repository and null-checks it.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.session.SessionRepository;
import com.telnorio.ewano.core.data.source.remote.webService.SessionWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideSessionRepositoryFactory implements Factory {
  public final Provider serviceProvider;

  public final Provider helperProvider;

  /**
   * Providers are stored in service-then-helper order without null checks. A null provider fails
   * only when get() dereferences it.
   */
  public RepositoryModule_ProvideSessionRepositoryFactory(
      Provider serviceProvider,
      Provider helperProvider) {
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public SessionRepository get() {
    // Arguments are evaluated left to right, so the service provider is asked first. No repository
    // is cached between calls.
    return provideSessionRepository((SessionWebService) serviceProvider.get(),
        (DataStoreHelper) helperProvider.get());
  }

  public static RepositoryModule_ProvideSessionRepositoryFactory create(
      Provider serviceProvider,
      Provider helperProvider) {
    return new RepositoryModule_ProvideSessionRepositoryFactory(serviceProvider, helperProvider);
  }

  public static SessionRepository provideSessionRepository(SessionWebService service,
      DataStoreHelper helper) {
    SessionRepository repository = RepositoryModule.INSTANCE.provideSessionRepository(service, helper);
    // The repository goes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
