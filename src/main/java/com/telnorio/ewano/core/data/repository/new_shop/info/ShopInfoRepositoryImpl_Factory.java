/*
 * Supplies ShopInfoRepositoryImpl objects to Dagger; its single dependency, a
 * ShopConfigRepository, is taken from the stored provider on each get() and handed to newInstance,
 * which runs the repository constructor.
 */
package com.telnorio.ewano.core.data.repository.new_shop.info;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

public final class ShopInfoRepositoryImpl_Factory implements Factory<ShopInfoRepositoryImpl> {
  private final Provider<ShopConfigRepository> shopConfigRepositoryProvider;

  public ShopInfoRepositoryImpl_Factory(
      Provider<ShopConfigRepository> shopConfigRepositoryProvider) {
    this.shopConfigRepositoryProvider = shopConfigRepositoryProvider;
  }

  @Override
  public ShopInfoRepositoryImpl get() {
    return newInstance(shopConfigRepositoryProvider.get());
  }

  public static ShopInfoRepositoryImpl_Factory create(
      Provider<ShopConfigRepository> shopConfigRepositoryProvider) {
    return new ShopInfoRepositoryImpl_Factory(shopConfigRepositoryProvider);
  }

  /**
   * Constructs the repository directly from a ShopConfigRepository the caller already holds, with
   * no provider involved.
   */
  public static ShopInfoRepositoryImpl newInstance(ShopConfigRepository shopConfigRepository) {
    return new ShopInfoRepositoryImpl(shopConfigRepository);
  }
}
