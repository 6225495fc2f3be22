package com.telnorio.ewano.data.usecase.new_shop.shop;

import provider.Provider2;

import com.telnorio.ewano.core.data.repository.new_shop.details.NewShopDetailsRepository;

import dagger.internal.Factory;

/**
 * Builds ShopDetailsUseCaseImp from NewShopDetailsRepository; get() creates a new instance on each
 * call.
 */
public final class ShopDetailsUseCaseImp_Factory implements Factory {
  private final Provider2 newShopDetailsRepositoryProvider;

  public ShopDetailsUseCaseImp_Factory(
      Provider2 newShopDetailsRepositoryProvider) {
    this.newShopDetailsRepositoryProvider = newShopDetailsRepositoryProvider;
  }

  @Override
  public ShopDetailsUseCaseImp get() {
    // A mis-bound provider fails here with ClassCastException, not when the factory is created.
    return newInstance((NewShopDetailsRepository) newShopDetailsRepositoryProvider.get());
  }

  public static ShopDetailsUseCaseImp_Factory create(
      Provider2 newShopDetailsRepositoryProvider) {
    return new ShopDetailsUseCaseImp_Factory(newShopDetailsRepositoryProvider);
  }

  public static ShopDetailsUseCaseImp newInstance(
      NewShopDetailsRepository newShopDetailsRepository) {
    return new ShopDetailsUseCaseImp(newShopDetailsRepository);
  }
}
