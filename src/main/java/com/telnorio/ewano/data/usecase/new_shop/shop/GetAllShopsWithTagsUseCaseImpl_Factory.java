package com.telnorio.ewano.data.usecase.new_shop.shop;

import provider.Provider2;

import com.telnorio.ewano.core.data.repository.new_shop.shop.ShopRepository;
import com.telnorio.ewano.core.data.repository.new_shop.tag.ShopTagRepository;

import dagger.internal.Factory;

/**
 * Builds GetAllShopsWithTagsUseCaseImpl from the shop and tag repositories; each get() resolves
 * both providers and returns a fresh instance.
 */
public final class GetAllShopsWithTagsUseCaseImpl_Factory implements Factory {
  private final Provider2 shopRepositoryProvider;

  private final Provider2 tagRepositoryProvider;

  public GetAllShopsWithTagsUseCaseImpl_Factory(Provider2 shopRepositoryProvider,
      Provider2 tagRepositoryProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public GetAllShopsWithTagsUseCaseImpl get() {
    // The shop provider must come first and the tag provider second, matching create and the
    // constructor; swapping them fails the first cast.
    return newInstance((ShopRepository) shopRepositoryProvider.get(), (ShopTagRepository) tagRepositoryProvider.get());
  }

  public static GetAllShopsWithTagsUseCaseImpl_Factory create(
      Provider2 shopRepositoryProvider,
      Provider2 tagRepositoryProvider) {
    return new GetAllShopsWithTagsUseCaseImpl_Factory(shopRepositoryProvider, tagRepositoryProvider);
  }

  public static GetAllShopsWithTagsUseCaseImpl newInstance(ShopRepository shopRepository,
      ShopTagRepository tagRepository) {
    return new GetAllShopsWithTagsUseCaseImpl(shopRepository, tagRepository);
  }
}
