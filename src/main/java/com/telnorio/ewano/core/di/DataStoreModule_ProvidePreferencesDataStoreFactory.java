package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Preconditions;

import g0.g_2;

import javax.inject.Provider;

/**
 * The only input is the Context taken from contextProvider on every get().
 */
public final class DataStoreModule_ProvidePreferencesDataStoreFactory implements Provider {
  public final Provider contextProvider;

  public DataStoreModule_ProvidePreferencesDataStoreFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public g_2 get() {
    // The cast throws ClassCastException if the provider yields anything other than a Context.
    return providePreferencesDataStore((Context) contextProvider.get());
  }

  public static DataStoreModule_ProvidePreferencesDataStoreFactory create(
      Provider contextProvider) {
    return new DataStoreModule_ProvidePreferencesDataStoreFactory(contextProvider);
  }

  /**
   * The g_2 from DataStoreModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static g_2 providePreferencesDataStore(Context context) {
    g_2 dataStore = DataStoreModule.INSTANCE.providePreferencesDataStore(context);
    Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }
}
