/*
 * Supplies ShopTagRepositoryImpl objects through Dagger's Factory interface from a stored provider
 * of ShopConfigRepository; the constructor and create() only keep the provider, so nothing is
 * resolved until get().
 */
package com.telnorio.ewano.core.data.repository.new_shop.tag;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

public final class ShopTagRepositoryImpl_Factory implements Factory {
  private final Provider shopConfigRepositoryProvider;

  public ShopTagRepositoryImpl_Factory(Provider shopConfigRepositoryProvider) {
    this.shopConfigRepositoryProvider = shopConfigRepositoryProvider;
  }

  public static ShopTagRepositoryImpl_Factory create(Provider shopConfigRepositoryProvider) {
    return new ShopTagRepositoryImpl_Factory(shopConfigRepositoryProvider);
  }

  public static ShopTagRepositoryImpl newInstance(ShopConfigRepository shopConfigRepository) {
    return new ShopTagRepositoryImpl(shopConfigRepository);
  }

  @Override
  public ShopTagRepositoryImpl get() {
    // The raw Provider returns Object, hence the cast; a provider of another type fails here with
    // ClassCastException, not when the factory is constructed.
    return newInstance((ShopConfigRepository) this.shopConfigRepositoryProvider.get());
  }
}
