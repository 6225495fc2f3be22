/*
 * Supplies GetAllShopsWithTagsUseCaseImpl objects to Dagger, pairing a ShopRepository with a
 * ShopTagRepository. Each is fetched from its own stored provider whenever get() is called.
 */
package com.telnorio.ewano.data.usecase.new_shop.shop;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.new_shop.shop.ShopRepository;
import com.telnorio.ewano.core.data.repository.new_shop.tag.ShopTagRepository;

import dagger.internal.Factory;

public final class GetAllShopsWithTagsUseCaseImpl_Factory implements Factory {
  private final Provider shopRepositoryProvider;

  private final Provider tagRepositoryProvider;

  /**
   * Order matters: the shop repository provider comes first and the tag repository provider
   * second. The raw types let a swap compile, and the mismatch then shows up as a
   * ClassCastException in get().
   */
  public GetAllShopsWithTagsUseCaseImpl_Factory(Provider shopRepositoryProvider,
      Provider tagRepositoryProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public GetAllShopsWithTagsUseCaseImpl get() {
    return newInstance((ShopRepository) shopRepositoryProvider.get(), (ShopTagRepository) tagRepositoryProvider.get());
  }

  public static GetAllShopsWithTagsUseCaseImpl_Factory create(
      Provider shopRepositoryProvider,
      Provider tagRepositoryProvider) {
    return new GetAllShopsWithTagsUseCaseImpl_Factory(shopRepositoryProvider, tagRepositoryProvider);
  }

  /**
   * Builds directly from both repositories without touching the providers.
   */
  public static GetAllShopsWithTagsUseCaseImpl newInstance(ShopRepository shopRepository,
      ShopTagRepository tagRepository) {
    return new GetAllShopsWithTagsUseCaseImpl(shopRepository, tagRepository);
  }
}
