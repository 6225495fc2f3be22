/*
 * Supplies ShopCategoryRepositoryImpl objects to Dagger. Its only dependency is a
 * ShopConfigRepository, obtained from the stored provider on each get() and passed through
 * newInstance to the repository constructor.
 */
package com.telnorio.ewano.core.data.repository.new_shop.category;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

public final class ShopCategoryRepositoryImpl_Factory implements Factory<ShopCategoryRepositoryImpl> {
  private final Provider<ShopConfigRepository> shopConfigRepositoryProvider;

  public ShopCategoryRepositoryImpl_Factory(
      Provider<ShopConfigRepository> shopConfigRepositoryProvider) {
    this.shopConfigRepositoryProvider = shopConfigRepositoryProvider;
  }

  @Override
  public ShopCategoryRepositoryImpl get() {
    // Each call yields a fresh repository object; whether the ShopConfigRepository it receives is
    // shared depends on what the provider returns.
    return newInstance(shopConfigRepositoryProvider.get());
  }

  public static ShopCategoryRepositoryImpl_Factory create(
      Provider<ShopConfigRepository> shopConfigRepositoryProvider) {
    return new ShopCategoryRepositoryImpl_Factory(shopConfigRepositoryProvider);
  }

  public static ShopCategoryRepositoryImpl newInstance(
      ShopConfigRepository shopConfigRepository) {
    return new ShopCategoryRepositoryImpl(shopConfigRepository);
  }
}
