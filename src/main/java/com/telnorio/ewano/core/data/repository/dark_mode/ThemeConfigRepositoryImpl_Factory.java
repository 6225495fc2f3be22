/*
 * Lets Dagger create ThemeConfigRepositoryImpl from a single DataStoreHelper provider: get()
 * resolves the provider and hands the helper to newInstance(), which calls the constructor, while
 * create() just wraps the provider.
 */
package com.telnorio.ewano.core.data.repository.dark_mode;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import dagger.internal.Factory;

public final class ThemeConfigRepositoryImpl_Factory implements Factory<ThemeConfigRepositoryImpl> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public ThemeConfigRepositoryImpl_Factory(Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public ThemeConfigRepositoryImpl get() {
    // The helper is not cached, so each call asks the provider again and each repository gets
    // whatever it returns at that moment.
    return newInstance(dataStoreHelperProvider.get());
  }

  public static ThemeConfigRepositoryImpl_Factory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new ThemeConfigRepositoryImpl_Factory(dataStoreHelperProvider);
  }

  public static ThemeConfigRepositoryImpl newInstance(DataStoreHelper dataStoreHelper) {
    return new ThemeConfigRepositoryImpl(dataStoreHelper);
  }
}
