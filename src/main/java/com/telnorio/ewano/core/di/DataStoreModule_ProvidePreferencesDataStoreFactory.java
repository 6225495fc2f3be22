package com.telnorio.ewano.core.di;

import Z8.a_2;

import android.content.Context;

import com.bumptech.glide.d_2;

import g0.g_2;

import z8.c_2;

/**
 * The only input is the Context taken from contextProvider on every get().
 */
public final class DataStoreModule_ProvidePreferencesDataStoreFactory implements c_2 {
  public final a_2 contextProvider;

  public DataStoreModule_ProvidePreferencesDataStoreFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public g_2 get() {
    // The cast throws ClassCastException if the provider yields anything other than a Context.
    return providePreferencesDataStore((Context) contextProvider.get());
  }

  public static DataStoreModule_ProvidePreferencesDataStoreFactory create(
      a_2 contextProvider) {
    return new DataStoreModule_ProvidePreferencesDataStoreFactory(contextProvider);
  }

  /**
   * The g_2 from DataStoreModule is passed to d_2.c before it is returned.
   */
  public static g_2 providePreferencesDataStore(Context context) {
    g_2 dataStore = DataStoreModule.INSTANCE.providePreferencesDataStore(context);
    d_2.c(dataStore);
    return dataStore;
  }
}
