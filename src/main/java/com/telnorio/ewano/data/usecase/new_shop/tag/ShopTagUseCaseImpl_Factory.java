/*
 * Builds ShopTagUseCaseImpl objects for Dagger from two providers, one for a ShopTagRepository and
 * one for a ShopConfigRepository. The factory keeps only the providers. Each get() asks both
 * providers for a value and hands them to newInstance, which calls the constructor. create() and
 * the public constructor only wrap providers, so nothing is resolved until get() runs.
 */
package com.telnorio.ewano.data.usecase.new_shop.tag;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.new_shop.tag.ShopTagRepository;
import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

public final class ShopTagUseCaseImpl_Factory implements Factory<ShopTagUseCaseImpl> {
  private final Provider<ShopTagRepository> repositoryProvider;

  private final Provider<ShopConfigRepository> shopConfigRepositoryProvider;

  public ShopTagUseCaseImpl_Factory(Provider<ShopTagRepository> repositoryProvider,
      Provider<ShopConfigRepository> shopConfigRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.shopConfigRepositoryProvider = shopConfigRepositoryProvider;
  }

  /**
   * Dependencies are fetched on every call in constructor order: the repository first, the config
   * repository second.
   */
  @Override
  public ShopTagUseCaseImpl get() {
    return newInstance(repositoryProvider.get(), shopConfigRepositoryProvider.get());
  }

  public static ShopTagUseCaseImpl_Factory create(
      Provider<ShopTagRepository> repositoryProvider,
      Provider<ShopConfigRepository> shopConfigRepositoryProvider) {
    return new ShopTagUseCaseImpl_Factory(repositoryProvider, shopConfigRepositoryProvider);
  }

  public static ShopTagUseCaseImpl newInstance(ShopTagRepository repository,
      ShopConfigRepository shopConfigRepository) {
    return new ShopTagUseCaseImpl(repository, shopConfigRepository);
  }
}
