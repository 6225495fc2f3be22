/*
 * Supplies ShopHomeUseCaseImpl objects to Dagger by fetching a ShopHomeRepository from the stored
 * provider on each get() and passing it to newInstance.
 */
package com.telnorio.ewano.data.usecase.new_shop.main;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.new_shop.home.ShopHomeRepository;

import dagger.internal.Factory;

public final class ShopHomeUseCaseImpl_Factory implements Factory {
  private final Provider repositoryProvider;

  public ShopHomeUseCaseImpl_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopHomeUseCaseImpl get() {
    return newInstance((ShopHomeRepository) repositoryProvider.get());
  }

  /**
   * Static shortcut with the same effect as the constructor: it keeps the provider and fetches
   * nothing yet.
   */
  public static ShopHomeUseCaseImpl_Factory create(
      Provider repositoryProvider) {
    return new ShopHomeUseCaseImpl_Factory(repositoryProvider);
  }

  public static ShopHomeUseCaseImpl newInstance(ShopHomeRepository repository) {
    return new ShopHomeUseCaseImpl(repository);
  }
}
