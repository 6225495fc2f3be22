/*
 * Supplies GetShopWithTagsUseCaseImpl objects to Dagger from two use cases, a ShopUseCase and a
 * ShopTagUseCase. Both are read from stored providers each time get() runs and passed to
 * newInstance.
 */
package com.telnorio.ewano.data.usecase.new_shop.shop;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.new_shop.shop.ShopUseCase;
import com.telnorio.ewano.core.domain.new_shop.tag.ShopTagUseCase;

import dagger.internal.Factory;

public final class GetShopWithTagsUseCaseImpl_Factory implements Factory {
  private final Provider shopUseCaseProvider;

  private final Provider tagUseCaseProvider;

  /**
   * Expects the shop use case provider first and the tag use case provider second. Since both are
   * raw, swapping them compiles but breaks at a cast in get().
   */
  public GetShopWithTagsUseCaseImpl_Factory(Provider shopUseCaseProvider,
      Provider tagUseCaseProvider) {
    this.shopUseCaseProvider = shopUseCaseProvider;
    this.tagUseCaseProvider = tagUseCaseProvider;
  }

  @Override
  public GetShopWithTagsUseCaseImpl get() {
    return newInstance((ShopUseCase) shopUseCaseProvider.get(), (ShopTagUseCase) tagUseCaseProvider.get());
  }

  public static GetShopWithTagsUseCaseImpl_Factory create(Provider shopUseCaseProvider,
      Provider tagUseCaseProvider) {
    return new GetShopWithTagsUseCaseImpl_Factory(shopUseCaseProvider, tagUseCaseProvider);
  }

  public static GetShopWithTagsUseCaseImpl newInstance(ShopUseCase shopUseCase,
      ShopTagUseCase tagUseCase) {
    return new GetShopWithTagsUseCaseImpl(shopUseCase, tagUseCase);
  }
}
