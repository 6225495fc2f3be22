/*
 * Supplies GetLocalShopConfigUseCaseImpl objects to Dagger, pulling a ShopConfigRepository from
 * the stored provider at each get() and handing it to newInstance.
 */
package com.telnorio.ewano.data.usecase.new_shop.main;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

public final class GetLocalShopConfigUseCaseImpl_Factory implements Factory {
  private final Provider repositoryProvider;

  /**
   * Only stores the provider. The repository is not requested until get() runs, so building the
   * factory triggers no dependency lookup.
   */
  public GetLocalShopConfigUseCaseImpl_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLocalShopConfigUseCaseImpl get() {
    return newInstance((ShopConfigRepository) repositoryProvider.get());
  }

  public static GetLocalShopConfigUseCaseImpl_Factory create(
      Provider repositoryProvider) {
    return new GetLocalShopConfigUseCaseImpl_Factory(repositoryProvider);
  }

  public static GetLocalShopConfigUseCaseImpl newInstance(ShopConfigRepository repository) {
    return new GetLocalShopConfigUseCaseImpl(repository);
  }
}
