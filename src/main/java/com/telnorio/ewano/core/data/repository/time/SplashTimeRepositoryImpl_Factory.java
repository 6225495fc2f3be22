/*
 * Supplies SplashTimeRepositoryImpl objects to Dagger around a DataStoreHelper. The factory stores
 * only the helper's provider and resolves it lazily inside get.
 */
package com.telnorio.ewano.core.data.repository.time;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import dagger.internal.Factory;

public final class SplashTimeRepositoryImpl_Factory implements Factory<SplashTimeRepositoryImpl> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public SplashTimeRepositoryImpl_Factory(Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public SplashTimeRepositoryImpl get() {
    // Queries the provider once per call and builds a new repository each time.
    return newInstance(dataStoreHelperProvider.get());
  }

  public static SplashTimeRepositoryImpl_Factory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new SplashTimeRepositoryImpl_Factory(dataStoreHelperProvider);
  }

  /**
   * Direct construction path shared with get, for callers already holding a helper.
   */
  public static SplashTimeRepositoryImpl newInstance(DataStoreHelper dataStoreHelper) {
    return new SplashTimeRepositoryImpl(dataStoreHelper);
  }
}
