/*
 * Supplies ShopRepositoryImpl objects to Dagger, keeping a provider of the shop config repository
 * and resolving it only inside get(); newInstance() serves callers that already hold a
 * ShopConfigRepository.
 */
package com.telnorio.ewano.core.data.repository.new_shop.shop;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

public final class ShopRepositoryImpl_Factory implements Factory {
  private final Provider shopConfigRepositoryProvider;

  public ShopRepositoryImpl_Factory(Provider shopConfigRepositoryProvider) {
    this.shopConfigRepositoryProvider = shopConfigRepositoryProvider;
  }

  public static ShopRepositoryImpl_Factory create(Provider shopConfigRepositoryProvider) {
    return new ShopRepositoryImpl_Factory(shopConfigRepositoryProvider);
  }

  public static ShopRepositoryImpl newInstance(ShopConfigRepository shopConfigRepository) {
    return new ShopRepositoryImpl(shopConfigRepository);
  }

  @Override
  public ShopRepositoryImpl get() {
    // Each call builds a new ShopRepositoryImpl; whether the config repository is shared between
    // them depends on what the provider returns.
    return newInstance((ShopConfigRepository) this.shopConfigRepositoryProvider.get());
  }
}
