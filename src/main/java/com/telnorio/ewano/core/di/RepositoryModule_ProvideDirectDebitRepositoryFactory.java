/*
 * Supplies DirectDebitRepository to Dagger from two dependencies: a direct debit web service and
 * the coroutine dispatchers. get() resolves both providers and passes them, web service first, to
 * the static provide method. That method calls the module singleton and fails fast on a null
 * result.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.CoroutineDispatchers;
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitRepository;
import com.telnorio.ewano.core.data.source.remote.webService.DirectDebitWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideDirectDebitRepositoryFactory implements Factory<DirectDebitRepository> {
  public final Provider<DirectDebitWebService> webServiceProvider;

  /**
   * Supplies the module's second argument. It is read on each get() right after the web service
   * provider.
   */
  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public RepositoryModule_ProvideDirectDebitRepositoryFactory(
      Provider<DirectDebitWebService> webServiceProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.webServiceProvider = webServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DirectDebitRepository get() {
    // Both providers are queried on every call, web service before dispatchers, so any side
    // effects of their get() happen in that order each time.
    return provideDirectDebitRepository(webServiceProvider.get(), dispatchersProvider.get());
  }

  public static RepositoryModule_ProvideDirectDebitRepositoryFactory create(
      Provider<DirectDebitWebService> webServiceProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new RepositoryModule_ProvideDirectDebitRepositoryFactory(webServiceProvider, dispatchersProvider);
  }

  /**
   * Same argument order as the module method. The result passes through Preconditions.checkNotNullFromProvides before being
   * returned.
   */
  public static DirectDebitRepository provideDirectDebitRepository(
      DirectDebitWebService webService, CoroutineDispatchers dispatchers) {
    DirectDebitRepository repository = RepositoryModule.INSTANCE.provideDirectDebitRepository(webService, dispatchers);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
