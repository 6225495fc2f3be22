package com.telnorio.ewano.data.usecase.new_shop.main;

import provider.Provider2;

import com.telnorio.ewano.core.domain.shop.GetLocalShopConfigUseCase;

import dagger.internal.Factory;

/**
 * Builds GetSectionUseCaseImpl on top of GetLocalShopConfigUseCase, so that use case must be
 * bindable before this factory is asked for an instance.
 */
public final class GetSectionUseCaseImpl_Factory implements Factory {
  private final Provider2 getLocalShopConfigUseCaseProvider;

  public GetSectionUseCaseImpl_Factory(Provider2 getLocalShopConfigUseCaseProvider) {
    this.getLocalShopConfigUseCaseProvider = getLocalShopConfigUseCaseProvider;
  }

  @Override
  public GetSectionUseCaseImpl get() {
    // The provider is resolved on every call, not once in the constructor, so its scoping decides
    // whether the dependency is shared.
    return newInstance((GetLocalShopConfigUseCase) getLocalShopConfigUseCaseProvider.get());
  }

  public static GetSectionUseCaseImpl_Factory create(
      Provider2 getLocalShopConfigUseCaseProvider) {
    return new GetSectionUseCaseImpl_Factory(getLocalShopConfigUseCaseProvider);
  }

  public static GetSectionUseCaseImpl newInstance(GetLocalShopConfigUseCase getLocalShopConfigUseCase) {
    return new GetSectionUseCaseImpl(getLocalShopConfigUseCase);
  }
}
