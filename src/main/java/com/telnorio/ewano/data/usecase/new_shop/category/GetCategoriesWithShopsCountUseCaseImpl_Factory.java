/*
 * Builds GetCategoriesWithShopsCountUseCaseImpl objects for Dagger from two other use cases
 * instead of from a repository. The constructor keeps one provider for ShopCategoryUseCase and one
 * for ShopUseCase. Each get call reads both providers, casts the values, and hands them to
 * newInstance in that order.
 */
package com.telnorio.ewano.data.usecase.new_shop.category;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.new_shop.category.ShopCategoryUseCase;
import com.telnorio.ewano.core.domain.new_shop.shop.ShopUseCase;

import dagger.internal.Factory;

public final class GetCategoriesWithShopsCountUseCaseImpl_Factory implements Factory {
  private final Provider shopCategoryUseCaseProvider;

  private final Provider shopUseCaseProvider;

  public GetCategoriesWithShopsCountUseCaseImpl_Factory(
      Provider shopCategoryUseCaseProvider,
      Provider shopUseCaseProvider) {
    this.shopCategoryUseCaseProvider = shopCategoryUseCaseProvider;
    this.shopUseCaseProvider = shopUseCaseProvider;
  }

  @Override
  public GetCategoriesWithShopsCountUseCaseImpl get() {
    // The category provider is read before the shop provider, which matches the constructor order,
    // and each call builds a new use case object.
    return newInstance((ShopCategoryUseCase) shopCategoryUseCaseProvider.get(),
        (ShopUseCase) shopUseCaseProvider.get());
  }

  public static GetCategoriesWithShopsCountUseCaseImpl_Factory create(
      Provider shopCategoryUseCaseProvider,
      Provider shopUseCaseProvider) {
    // Both parameters share the type Provider, so swapping them compiles but makes the casts in
    // get fail at runtime.
    return new GetCategoriesWithShopsCountUseCaseImpl_Factory(shopCategoryUseCaseProvider, shopUseCaseProvider);
  }

  /**
   * This is the direct path for callers that already hold both use cases, and it skips the
   * providers.
   */
  public static GetCategoriesWithShopsCountUseCaseImpl newInstance(
      ShopCategoryUseCase shopCategoryUseCase, ShopUseCase shopUseCase) {
    return new GetCategoriesWithShopsCountUseCaseImpl(shopCategoryUseCase, shopUseCase);
  }
}
