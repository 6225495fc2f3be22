/*
 * Makes LocalRepository injectable through Dagger, backed by DataStoreHelper alone. get() resolves
 * the helper and passes it to the static provide method, which delegates to the module singleton
 * and rejects null with a NullPointerException.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.local.LocalRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  public final Provider<DataStoreHelper> helperProvider;

  public RepositoryModule_ProvideLocalRepositoryFactory(Provider<DataStoreHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public LocalRepository get() {
    // The helper provider is read on every call, and the module is called each time with whatever
    // that provider returns.
    return provideLocalRepository(helperProvider.get());
  }

  public static RepositoryModule_ProvideLocalRepositoryFactory create(
      Provider<DataStoreHelper> helperProvider) {
    return new RepositoryModule_ProvideLocalRepositoryFactory(helperProvider);
  }

  /**
   * Delegates to the module. The result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static LocalRepository provideLocalRepository(DataStoreHelper helper) {
    LocalRepository repository = RepositoryModule.INSTANCE.provideLocalRepository(helper);
    // A null from the module stops here as a NullPointerException.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
