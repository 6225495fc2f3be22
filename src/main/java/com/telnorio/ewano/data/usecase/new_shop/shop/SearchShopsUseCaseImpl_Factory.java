/*
 * Supplies SearchShopsUseCaseImpl objects to Dagger. It is backed by the same ShopConfigRepository
 * type as the local shop config use case, taken from the stored provider on each get() call.
 */
package com.telnorio.ewano.data.usecase.new_shop.shop;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

public final class SearchShopsUseCaseImpl_Factory implements Factory {
  private final Provider shopConfigRepositoryProvider;

  public SearchShopsUseCaseImpl_Factory(Provider shopConfigRepositoryProvider) {
    this.shopConfigRepositoryProvider = shopConfigRepositoryProvider;
  }

  @Override
  public SearchShopsUseCaseImpl get() {
    return newInstance((ShopConfigRepository) shopConfigRepositoryProvider.get());
  }

  public static SearchShopsUseCaseImpl_Factory create(
      Provider shopConfigRepositoryProvider) {
    return new SearchShopsUseCaseImpl_Factory(shopConfigRepositoryProvider);
  }

  /**
   * Builds directly from a repository the caller already holds, bypassing the provider.
   */
  public static SearchShopsUseCaseImpl newInstance(ShopConfigRepository shopConfigRepository) {
    return new SearchShopsUseCaseImpl(shopConfigRepository);
  }
}
