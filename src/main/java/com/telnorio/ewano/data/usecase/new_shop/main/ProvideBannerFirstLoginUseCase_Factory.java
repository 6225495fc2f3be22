/*
 * Supplies ProvideBannerFirstLoginUseCase objects to Dagger, combining a ShopBannerUseCase and a
 * DataStoreHelper taken from two stored providers on each get() call.
 */
package com.telnorio.ewano.data.usecase.new_shop.main;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.domain.banner.ShopBannerUseCase;

import dagger.internal.Factory;

public final class ProvideBannerFirstLoginUseCase_Factory implements Factory {
  private final Provider shopBannerUseCaseProvider;

  private final Provider dataStoreHelperProvider;

  /**
   * The banner provider comes first and the data store provider second. Both are raw, so passing
   * them swapped compiles and then fails at a cast in get().
   */
  public ProvideBannerFirstLoginUseCase_Factory(
      Provider shopBannerUseCaseProvider,
      Provider dataStoreHelperProvider) {
    this.shopBannerUseCaseProvider = shopBannerUseCaseProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public ProvideBannerFirstLoginUseCase get() {
    return newInstance((ShopBannerUseCase) shopBannerUseCaseProvider.get(), (DataStoreHelper) dataStoreHelperProvider.get());
  }

  public static ProvideBannerFirstLoginUseCase_Factory create(
      Provider shopBannerUseCaseProvider,
      Provider dataStoreHelperProvider) {
    return new ProvideBannerFirstLoginUseCase_Factory(shopBannerUseCaseProvider, dataStoreHelperProvider);
  }

  /**
   * Takes already built dependencies and skips both providers, so nothing is looked up.
   */
  public static ProvideBannerFirstLoginUseCase newInstance(
      ShopBannerUseCase shopBannerUseCase, DataStoreHelper dataStoreHelper) {
    return new ProvideBannerFirstLoginUseCase(shopBannerUseCase, dataStoreHelper);
  }
}
