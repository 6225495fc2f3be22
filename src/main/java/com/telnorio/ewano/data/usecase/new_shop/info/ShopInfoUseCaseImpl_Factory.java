/*
 * Supplies ShopInfoUseCaseImpl objects to Dagger: each get() call fetches a ShopInfoRepository
 * from the stored provider and hands it to newInstance.
 */
package com.telnorio.ewano.data.usecase.new_shop.info;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.new_shop.info.ShopInfoRepository;

import dagger.internal.Factory;

public final class ShopInfoUseCaseImpl_Factory implements Factory {
  private final Provider repositoryProvider;

  public ShopInfoUseCaseImpl_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopInfoUseCaseImpl get() {
    // The provider is raw, so a provider bound to the wrong type fails here as a
    // ClassCastException rather than at compile time.
    return newInstance((ShopInfoRepository) repositoryProvider.get());
  }

  public static ShopInfoUseCaseImpl_Factory create(
      Provider repositoryProvider) {
    return new ShopInfoUseCaseImpl_Factory(repositoryProvider);
  }

  public static ShopInfoUseCaseImpl newInstance(ShopInfoRepository repository) {
    return new ShopInfoUseCaseImpl(repository);
  }
}
