/*
 * Supplies a ShopTagRepository built from a ShopConfigRepository, so this repository depends on
 * another repository rather than on a web service. get() pulls the config repository from its
 * provider, casts it and sends it through the static provide method, which calls
 * RepositoryModule.INSTANCE. The provider is the only state kept.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.new_shop.tag.ShopTagRepository;
import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideTagEntityRepositoryFactory implements Factory {
  public final Provider shopConfigRepositoryProvider;

  public RepositoryModule_ProvideTagEntityRepositoryFactory(
      Provider shopConfigRepositoryProvider) {
    // The provider is stored as given. A null provider is not rejected here and fails only when
    // get() calls it.
    this.shopConfigRepositoryProvider = shopConfigRepositoryProvider;
  }

  @Override
  public ShopTagRepository get() {
    // The cast is the only type check on the provider's value. A mismatched binding throws
    // ClassCastException before the module is reached.
    return provideTagEntityRepository((ShopConfigRepository) shopConfigRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideTagEntityRepositoryFactory create(
      Provider shopConfigRepositoryProvider) {
    return new RepositoryModule_ProvideTagEntityRepositoryFactory(shopConfigRepositoryProvider);
  }

  /**
   * The module's return value goes through Preconditions.checkNotNullFromProvides before it is returned. Both get() and direct
   * callers share this path.
   */
  public static ShopTagRepository provideTagEntityRepository(
      ShopConfigRepository shopConfigRepository) {
    ShopTagRepository repository = RepositoryModule.INSTANCE.provideTagEntityRepository(shopConfigRepository);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
