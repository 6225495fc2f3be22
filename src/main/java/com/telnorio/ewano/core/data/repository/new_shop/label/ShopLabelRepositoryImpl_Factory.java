/*
 * Supplies ShopLabelRepositoryImpl objects to Dagger by keeping a ShopConfigRepository provider,
 * resolving it whenever get() is called and passing the result through newInstance to the
 * repository constructor.
 */
package com.telnorio.ewano.core.data.repository.new_shop.label;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

public final class ShopLabelRepositoryImpl_Factory implements Factory<ShopLabelRepositoryImpl> {
  private final Provider<ShopConfigRepository> shopConfigRepositoryProvider;

  public ShopLabelRepositoryImpl_Factory(
      Provider<ShopConfigRepository> shopConfigRepositoryProvider) {
    this.shopConfigRepositoryProvider = shopConfigRepositoryProvider;
  }

  @Override
  public ShopLabelRepositoryImpl get() {
    // Nothing is cached, so each call constructs a separate repository, even when the provider
    // returns the same ShopConfigRepository.
    return newInstance(shopConfigRepositoryProvider.get());
  }

  public static ShopLabelRepositoryImpl_Factory create(
      Provider<ShopConfigRepository> shopConfigRepositoryProvider) {
    return new ShopLabelRepositoryImpl_Factory(shopConfigRepositoryProvider);
  }

  public static ShopLabelRepositoryImpl newInstance(ShopConfigRepository shopConfigRepository) {
    return new ShopLabelRepositoryImpl(shopConfigRepository);
  }
}
