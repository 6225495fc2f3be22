/*
 * Supplies GetSectionUseCaseImpl objects to Dagger. Unlike the repository-backed factories here,
 * its single dependency is another use case: a GetLocalShopConfigUseCase taken from the stored
 * provider at each get().
 */
package com.telnorio.ewano.data.usecase.new_shop.main;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.shop.GetLocalShopConfigUseCase;

import dagger.internal.Factory;

public final class GetSectionUseCaseImpl_Factory implements Factory {
  private final Provider getLocalShopConfigUseCaseProvider;

  public GetSectionUseCaseImpl_Factory(Provider getLocalShopConfigUseCaseProvider) {
    this.getLocalShopConfigUseCaseProvider = getLocalShopConfigUseCaseProvider;
  }

  @Override
  public GetSectionUseCaseImpl get() {
    return newInstance((GetLocalShopConfigUseCase) getLocalShopConfigUseCaseProvider.get());
  }

  public static GetSectionUseCaseImpl_Factory create(
      Provider getLocalShopConfigUseCaseProvider) {
    return new GetSectionUseCaseImpl_Factory(getLocalShopConfigUseCaseProvider);
  }

  /**
   * Builds directly from a given use case and skips the provider, so callers can supply the
   * dependency themselves.
   */
  public static GetSectionUseCaseImpl newInstance(GetLocalShopConfigUseCase getLocalShopConfigUseCase) {
    return new GetSectionUseCaseImpl(getLocalShopConfigUseCase);
  }
}
