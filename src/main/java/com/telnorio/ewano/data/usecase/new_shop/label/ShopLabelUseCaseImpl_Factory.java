/*
 * Supplies ShopLabelUseCaseImpl objects to Dagger by reading a ShopLabelRepository from the stored
 * provider on each get() and passing it to newInstance.
 */
package com.telnorio.ewano.data.usecase.new_shop.label;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.new_shop.label.ShopLabelRepository;

import dagger.internal.Factory;

public final class ShopLabelUseCaseImpl_Factory implements Factory {
  private final Provider repositoryProvider;

  public ShopLabelUseCaseImpl_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopLabelUseCaseImpl get() {
    // Nothing is cached here, so each call builds a new use case. Whether the repository is shared
    // depends on what the provider returns.
    return newInstance((ShopLabelRepository) repositoryProvider.get());
  }

  public static ShopLabelUseCaseImpl_Factory create(
      Provider repositoryProvider) {
    return new ShopLabelUseCaseImpl_Factory(repositoryProvider);
  }

  public static ShopLabelUseCaseImpl newInstance(ShopLabelRepository repository) {
    return new ShopLabelUseCaseImpl(repository);
  }
}
