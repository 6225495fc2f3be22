package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;

/**
 * The helper is built from a DataStore<Preferences> data store and a CoroutineScope scope, both read from providers on each get().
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
    return provideDataStoreUtil((DataStore<Preferences>) dataStoreProvider.get(), (CoroutineScope) scopeProvider.get());
  }

  public static DataStoreModule_ProvideDataStoreUtilFactory create(
      Provider dataStoreProvider,
      Provider scopeProvider) {
    return new DataStoreModule_ProvideDataStoreUtilFactory(dataStoreProvider, scopeProvider);
  }

  /**
   * The helper from DataStoreModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DataStoreHelper provideDataStoreUtil(DataStore<Preferences> dataStore,
      CoroutineScope scope) {
    DataStoreHelper helper = DataStoreModule.INSTANCE.provideDataStoreUtil(dataStore, scope);
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
