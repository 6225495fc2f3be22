package com.telnorio.ewano.core.di;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.new_shop.home.ShopHomeRepository;
import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

/**
 * Factory for ShopHomeRepository. It depends on a ShopConfigRepository and a DataStoreHelper, in
 * that order.
 */
public final class RepositoryModule_ProvideShopHomeEntityRepositoryFactory implements Factory {
  public final Provider2 repositoryProvider;

  public final Provider2 helperProvider;

  public RepositoryModule_ProvideShopHomeEntityRepositoryFactory(
      Provider2 repositoryProvider,
      Provider2 helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ShopHomeRepository get() {
    // The repository provider is queried before the helper provider. Each cast throws
    // ClassCastException if its provider yields a different type.
    return provideShopHomeEntityRepository((ShopConfigRepository) repositoryProvider.get(),
        (DataStoreHelper) helperProvider.get());
  }

  /**
   * Positional parameters: ShopConfigRepository provider first, then helper. The order must match
   * the constructor.
   */
  public static RepositoryModule_ProvideShopHomeEntityRepositoryFactory create(
      Provider2 repositoryProvider,
      Provider2 helperProvider) {
    return new RepositoryModule_ProvideShopHomeEntityRepositoryFactory(repositoryProvider, helperProvider);
  }

  /**
   * Static entry for callers holding both dependencies. The name says "Entity", but it returns a
   * ShopHomeRepository.
   */
  public static ShopHomeRepository provideShopHomeEntityRepository(
      ShopConfigRepository repository, DataStoreHelper helper) {
    ShopHomeRepository shopHomeRepository = RepositoryModule.INSTANCE.provideShopHomeEntityRepository(repository, helper);
    // The repository goes through d_2.c before it is handed back.
    d_2.c(shopHomeRepository);
    return shopHomeRepository;
  }
}
