/*
 * Builds DataStoreHelper objects for Dagger from a Preferences DataStore and a CoroutineScope,
 * both supplied through providers. create() wraps the providers once when the graph is wired.
 * get() then resolves both providers on every call and passes the results to newInstance().
 * newInstance() can also be called directly with values already in hand.
 */
package com.telnorio.ewano.core.data.prefrences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DataStoreHelper_Factory implements Factory<DataStoreHelper> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public DataStoreHelper_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DataStoreHelper get() {
    // Nothing is cached here, so each call constructs a new helper.
    return newInstance(dataStoreProvider.get(), scopeProvider.get());
  }

  public static DataStoreHelper_Factory create(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new DataStoreHelper_Factory(dataStoreProvider, scopeProvider);
  }

  public static DataStoreHelper newInstance(DataStore<Preferences> dataStore,
      CoroutineScope scope) {
    return new DataStoreHelper(dataStore, scope);
  }
}
