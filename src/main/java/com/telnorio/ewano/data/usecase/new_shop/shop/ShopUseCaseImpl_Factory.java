/*
 * Supplies ShopUseCaseImpl objects to Dagger by fetching a ShopRepository from the stored provider
 * at each get() and passing it to newInstance.
 */
package com.telnorio.ewano.data.usecase.new_shop.shop;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.new_shop.shop.ShopRepository;

import dagger.internal.Factory;

public final class ShopUseCaseImpl_Factory implements Factory {
  private final Provider repositoryProvider;

  public ShopUseCaseImpl_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopUseCaseImpl get() {
    return newInstance((ShopRepository) repositoryProvider.get());
  }

  /**
   * Same effect as the constructor: no repository is requested until get() runs.
   */
  public static ShopUseCaseImpl_Factory create(Provider repositoryProvider) {
    return new ShopUseCaseImpl_Factory(repositoryProvider);
  }

  public static ShopUseCaseImpl newInstance(ShopRepository repository) {
    return new ShopUseCaseImpl(repository);
  }
}
