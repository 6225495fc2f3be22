/*
 * Supplies ShopHomeRepositoryImpl objects to Dagger from two providers, one for
 * ShopConfigRepository and one for DataStoreHelper. Each get() resolves both and passes them to
 * newInstance, which calls the repository constructor with them in that order.
 */
package com.telnorio.ewano.core.data.repository.new_shop.home;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

public final class ShopHomeRepositoryImpl_Factory implements Factory<ShopHomeRepositoryImpl> {
  private final Provider<ShopConfigRepository> shopConfigRepositoryProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public ShopHomeRepositoryImpl_Factory(
      Provider<ShopConfigRepository> shopConfigRepositoryProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.shopConfigRepositoryProvider = shopConfigRepositoryProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public ShopHomeRepositoryImpl get() {
    // Arguments are evaluated left to right, so the config repository is obtained before the data
    // store helper; both providers are resolved on every call, so each repository gets whatever
    // those providers return at that moment.
    return newInstance(shopConfigRepositoryProvider.get(), dataStoreHelperProvider.get());
  }

  public static ShopHomeRepositoryImpl_Factory create(
      Provider<ShopConfigRepository> shopConfigRepositoryProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new ShopHomeRepositoryImpl_Factory(shopConfigRepositoryProvider, dataStoreHelperProvider);
  }

  public static ShopHomeRepositoryImpl newInstance(ShopConfigRepository shopConfigRepository,
      DataStoreHelper dataStoreHelper) {
    return new ShopHomeRepositoryImpl(shopConfigRepository, dataStoreHelper);
  }
}
