package com.telnorio.ewano.core.di;

import Z8.a_2;

import c9.C;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import g0.g_2;

import z8.c_2;

/**
 * The helper is built from a g_2 data store and a C scope, both read from providers on each get().
 */
public final class DataStoreModule_ProvideDataStoreUtilFactory implements c_2 {
  public final a_2 dataStoreProvider;

  public final a_2 scopeProvider;

  public DataStoreModule_ProvideDataStoreUtilFactory(a_2 dataStoreProvider,
      a_2 scopeProvider) {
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
      a_2 dataStoreProvider,
      a_2 scopeProvider) {
    return new DataStoreModule_ProvideDataStoreUtilFactory(dataStoreProvider, scopeProvider);
  }

  /**
   * The helper from DataStoreModule is passed to d_2.c before it is returned.
   */
  public static DataStoreHelper provideDataStoreUtil(g_2 dataStore,
      C scope) {
    DataStoreHelper helper = DataStoreModule.INSTANCE.provideDataStoreUtil(dataStore, scope);
    d_2.c(helper);
    return helper;
  }
}
