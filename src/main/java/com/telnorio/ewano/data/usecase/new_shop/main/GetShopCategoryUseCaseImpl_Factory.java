/*
 * Supplies GetShopCategoryUseCaseImpl objects to Dagger. It is built on the same
 * GetLocalShopConfigUseCase dependency as the section use case, fetched from the stored provider
 * each time get() runs.
 */
package com.telnorio.ewano.data.usecase.new_shop.main;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.shop.GetLocalShopConfigUseCase;

import dagger.internal.Factory;

public final class GetShopCategoryUseCaseImpl_Factory implements Factory {
  private final Provider getLocalShopConfigUseCaseProvider;

  public GetShopCategoryUseCaseImpl_Factory(
      Provider getLocalShopConfigUseCaseProvider) {
    this.getLocalShopConfigUseCaseProvider = getLocalShopConfigUseCaseProvider;
  }

  @Override
  public GetShopCategoryUseCaseImpl get() {
    // The raw provider result is cast to GetLocalShopConfigUseCase. A provider bound to another
    // type still compiles but throws ClassCastException here on first use.
    return newInstance((GetLocalShopConfigUseCase) getLocalShopConfigUseCaseProvider.get());
  }

  public static GetShopCategoryUseCaseImpl_Factory create(
      Provider getLocalShopConfigUseCaseProvider) {
    return new GetShopCategoryUseCaseImpl_Factory(getLocalShopConfigUseCaseProvider);
  }

  public static GetShopCategoryUseCaseImpl newInstance(
      GetLocalShopConfigUseCase getLocalShopConfigUseCase) {
    return new GetShopCategoryUseCaseImpl(getLocalShopConfigUseCase);
  }
}
