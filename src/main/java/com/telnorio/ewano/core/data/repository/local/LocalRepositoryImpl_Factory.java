/*
 * Supplies LocalRepositoryImpl objects to Dagger by storing a DataStoreHelper provider and, on
 * each get(), resolving it and constructing the repository through newInstance.
 */
package com.telnorio.ewano.core.data.repository.local;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import dagger.internal.Factory;

public final class LocalRepositoryImpl_Factory implements Factory<LocalRepositoryImpl> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public LocalRepositoryImpl_Factory(Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public LocalRepositoryImpl get() {
    return newInstance(dataStoreHelperProvider.get());
  }

  /**
   * Wraps the given provider in a new factory; the provider is only stored here and is not
   * resolved until get() runs.
   */
  public static LocalRepositoryImpl_Factory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new LocalRepositoryImpl_Factory(dataStoreHelperProvider);
  }

  public static LocalRepositoryImpl newInstance(DataStoreHelper dataStoreHelper) {
    return new LocalRepositoryImpl(dataStoreHelper);
  }
}
