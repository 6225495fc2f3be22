/*
 * Supplies a DataStore<Preferences> made by DataStoreModule from an Android Context; get() reads
 * contextProvider each time, casts the value to Context and passes it to the static
 * providePreferencesDataStore, which can also be called directly with a Context. The constructor
 * and create only store the provider.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Preconditions;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import javax.inject.Provider;

public final class DataStoreModule_ProvidePreferencesDataStoreFactory implements Provider {
  public final Provider contextProvider;

  public DataStoreModule_ProvidePreferencesDataStoreFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // A provider yielding anything other than a Context throws ClassCastException here.
    return providePreferencesDataStore((Context) contextProvider.get());
  }

  public static DataStoreModule_ProvidePreferencesDataStoreFactory create(
      Provider contextProvider) {
    return new DataStoreModule_ProvidePreferencesDataStoreFactory(contextProvider);
  }

  /**
   * The DataStore<Preferences> from DataStoreModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DataStore<Preferences> providePreferencesDataStore(Context context) {
    DataStore<Preferences> dataStore = DataStoreModule.INSTANCE.providePreferencesDataStore(context);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }
}
