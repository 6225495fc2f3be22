/*
 * Supplies ShopConfigRepositoryImpl objects to Dagger, each wrapping a DataStoreHelper obtained
 * from the stored provider when get runs.
 */
package com.telnorio.ewano.core.data.repository.shop;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import dagger.internal.Factory;

public final class ShopConfigRepositoryImpl_Factory implements Factory<ShopConfigRepositoryImpl> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public ShopConfigRepositoryImpl_Factory(Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public ShopConfigRepositoryImpl get() {
    // The helper is requested afresh from its provider on every call, and a new repository is made
    // each time.
    return newInstance(dataStoreHelperProvider.get());
  }

  public static ShopConfigRepositoryImpl_Factory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new ShopConfigRepositoryImpl_Factory(dataStoreHelperProvider);
  }

  /**
   * Skips the provider entirely and wraps the given helper in a new repository.
   */
  public static ShopConfigRepositoryImpl newInstance(DataStoreHelper dataStoreHelper) {
    return new ShopConfigRepositoryImpl(dataStoreHelper);
  }
}
