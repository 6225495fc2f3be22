package com.telnorio.ewano.core.di;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

/**
 * Factory for ShopConfigRepository. Its only dependency is DataStoreHelper.
 */
public final class RepositoryModule_ProvideShopConfigRepositoryFactory implements Factory {
  public final Provider2 helperProvider;

  public RepositoryModule_ProvideShopConfigRepositoryFactory(
      Provider2 helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public ShopConfigRepository get() {
    // The helper is looked up on each call. A non-DataStoreHelper result throws
    // ClassCastException.
    return provideShopConfigRepository((DataStoreHelper) helperProvider.get());
  }

  /**
   * Static creator that only wraps the provider.
   */
  public static RepositoryModule_ProvideShopConfigRepositoryFactory create(
      Provider2 helperProvider) {
    return new RepositoryModule_ProvideShopConfigRepositoryFactory(helperProvider);
  }

  /**
   * Static path used by get. RepositoryModule builds the repository.
   */
  public static ShopConfigRepository provideShopConfigRepository(DataStoreHelper helper) {
    ShopConfigRepository repository = RepositoryModule.INSTANCE.provideShopConfigRepository(helper);
    // Every result passes through d_2.c before it is returned.
    d_2.c(repository);
    return repository;
  }
}
