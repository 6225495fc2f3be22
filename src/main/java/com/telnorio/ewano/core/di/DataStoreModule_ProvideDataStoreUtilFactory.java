package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import c9.C;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import g0.g_2;

import javax.inject.Provider;

/**
 * The helper is built from a g_2 data store and a C scope, both read from providers on each get().
 */
public final class DataStoreModule_ProvideDataStoreUtilFactory implements Provider {
  public final Provider dataStoreProvider;

  public final Provider scopeProvider;

  public DataStoreModule_ProvideDataStoreUtilFactory(Provider dataStoreProvider,
      Provider scopeProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DataStoreHelper get() {
    // The data store comes first and the scope second, matching provideDataStoreUtil. A provider
    // of the wrong type throws ClassCastException.
    return provideDataStoreUtil((g_2) dataStoreProvider.get(), (C) scopeProvider.get());
  }

  public static DataStoreModule_ProvideDataStoreUtilFactory create(
      Provider dataStoreProvider,
      Provider scopeProvider) {
    return new DataStoreModule_ProvideDataStoreUtilFactory(dataStoreProvider, scopeProvider);
  }

  /**
   * The helper from DataStoreModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DataStoreHelper provideDataStoreUtil(g_2 dataStore,
      C scope) {
    DataStoreHelper helper = DataStoreModule.INSTANCE.provideDataStoreUtil(dataStore, scope);
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
