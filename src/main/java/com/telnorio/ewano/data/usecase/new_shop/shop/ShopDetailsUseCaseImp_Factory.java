/*
 * Supplies ShopDetailsUseCaseImp objects to Dagger by fetching a NewShopDetailsRepository from the
 * stored provider each time get() is called and passing it to newInstance.
 */
package com.telnorio.ewano.data.usecase.new_shop.shop;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.new_shop.details.NewShopDetailsRepository;

import dagger.internal.Factory;

public final class ShopDetailsUseCaseImp_Factory implements Factory {
  private final Provider newShopDetailsRepositoryProvider;

  public ShopDetailsUseCaseImp_Factory(
      Provider newShopDetailsRepositoryProvider) {
    this.newShopDetailsRepositoryProvider = newShopDetailsRepositoryProvider;
  }

  @Override
  public ShopDetailsUseCaseImp get() {
    // The cast is the only type check on the raw provider, so a wrong binding surfaces here as a
    // ClassCastException.
    return newInstance((NewShopDetailsRepository) newShopDetailsRepositoryProvider.get());
  }

  public static ShopDetailsUseCaseImp_Factory create(
      Provider newShopDetailsRepositoryProvider) {
    return new ShopDetailsUseCaseImp_Factory(newShopDetailsRepositoryProvider);
  }

  public static ShopDetailsUseCaseImp newInstance(
      NewShopDetailsRepository newShopDetailsRepository) {
    return new ShopDetailsUseCaseImp(newShopDetailsRepository);
  }
}
