/*
 * Supplies GetShopTypeWithShopsCountUseCaseImpl objects to Dagger. Its only dependency is a
 * ShopUseCase rather than a repository, and it is fetched anew from the provider at each get().
 */
package com.telnorio.ewano.data.usecase.new_shop.shop;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.new_shop.shop.ShopUseCase;

import dagger.internal.Factory;

public final class GetShopTypeWithShopsCountUseCaseImpl_Factory implements Factory {
  private final Provider shopUseCaseProvider;

  public GetShopTypeWithShopsCountUseCaseImpl_Factory(Provider shopUseCaseProvider) {
    this.shopUseCaseProvider = shopUseCaseProvider;
  }

  @Override
  public GetShopTypeWithShopsCountUseCaseImpl get() {
    // Each call builds a fresh instance, and the factory keeps no copy.
    return newInstance((ShopUseCase) shopUseCaseProvider.get());
  }

  public static GetShopTypeWithShopsCountUseCaseImpl_Factory create(
      Provider shopUseCaseProvider) {
    return new GetShopTypeWithShopsCountUseCaseImpl_Factory(shopUseCaseProvider);
  }

  public static GetShopTypeWithShopsCountUseCaseImpl newInstance(ShopUseCase shopUseCase) {
    return new GetShopTypeWithShopsCountUseCaseImpl(shopUseCase);
  }
}
