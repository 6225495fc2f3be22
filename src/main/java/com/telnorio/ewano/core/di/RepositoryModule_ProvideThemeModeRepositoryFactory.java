/*
 * Produces a ThemeConfigRepository from a DataStoreHelper, the same input the splash-time factory
 * takes. On every call, get() obtains the helper from its provider and passes it through
 * provideThemeModeRepository to RepositoryModule.INSTANCE, so no result is cached here.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.dark_mode.ThemeConfigRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideThemeModeRepositoryFactory implements Factory {
  public final Provider dataStoreHelperProvider;

  public RepositoryModule_ProvideThemeModeRepositoryFactory(
      Provider dataStoreHelperProvider) {
    // create() and this constructor are interchangeable, and neither checks the provider for null.
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public ThemeConfigRepository get() {
    // The cast from Object is needed because the provider is raw. A wrong binding throws
    // ClassCastException at this point.
    return provideThemeModeRepository((DataStoreHelper) dataStoreHelperProvider.get());
  }

  public static RepositoryModule_ProvideThemeModeRepositoryFactory create(
      Provider dataStoreHelperProvider) {
    return new RepositoryModule_ProvideThemeModeRepositoryFactory(dataStoreHelperProvider);
  }

  /**
   * A single shared path for get() and direct callers. The module result passes through Preconditions.checkNotNullFromProvides
   * before being returned.
   */
  public static ThemeConfigRepository provideThemeModeRepository(DataStoreHelper dataStoreHelper) {
    ThemeConfigRepository repository = RepositoryModule.INSTANCE.provideThemeModeRepository(dataStoreHelper);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
