/*
 * Creates ShopCategoryUseCaseImpl objects for Dagger. The get method takes a
 * ShopCategoryRepository from the stored provider and passes it through newInstance to the
 * constructor.
 */
package com.telnorio.ewano.data.usecase.new_shop.category;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.new_shop.category.ShopCategoryRepository;

import dagger.internal.Factory;

public final class ShopCategoryUseCaseImpl_Factory implements Factory {
  private final Provider repositoryProvider;

  public ShopCategoryUseCaseImpl_Factory(
      Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopCategoryUseCaseImpl get() {
    // A provider of another type fails at this cast with ClassCastException, because the raw
    // Provider field carries no type.
    return newInstance((ShopCategoryRepository) repositoryProvider.get());
  }

  public static ShopCategoryUseCaseImpl_Factory create(
      Provider repositoryProvider) {
    return new ShopCategoryUseCaseImpl_Factory(repositoryProvider);
  }

  public static ShopCategoryUseCaseImpl newInstance(ShopCategoryRepository repository) {
    return new ShopCategoryUseCaseImpl(repository);
  }
}
