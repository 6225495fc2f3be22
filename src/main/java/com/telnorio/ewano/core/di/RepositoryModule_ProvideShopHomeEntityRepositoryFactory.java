/*
 * Builds a ShopHomeRepository from a ShopConfigRepository and a DataStoreHelper. get() pulls both
 * from the stored providers, casts them, and hands them to the static
 * provideShopHomeEntityRepository, which delegates to RepositoryModule.INSTANCE and null-checks
 * the result.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.new_shop.home.ShopHomeRepository;
import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideShopHomeEntityRepositoryFactory implements Factory {
  /**
   * Yields the ShopConfigRepository this repository depends on, not a web service, so one
   * repository feeds another.
   */
  public final Provider repositoryProvider;

  public final Provider helperProvider;

  public RepositoryModule_ProvideShopHomeEntityRepositoryFactory(
      Provider repositoryProvider,
      Provider helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ShopHomeRepository get() {
    // The config repository provider is asked before the helper provider, and each call builds
    // through the module anew.
    return provideShopHomeEntityRepository((ShopConfigRepository) repositoryProvider.get(),
        (DataStoreHelper) helperProvider.get());
  }

  public static RepositoryModule_ProvideShopHomeEntityRepositoryFactory create(
      Provider repositoryProvider,
      Provider helperProvider) {
    return new RepositoryModule_ProvideShopHomeEntityRepositoryFactory(repositoryProvider, helperProvider);
  }

  public static ShopHomeRepository provideShopHomeEntityRepository(
      ShopConfigRepository repository, DataStoreHelper helper) {
    ShopHomeRepository shopHomeRepository = RepositoryModule.INSTANCE.provideShopHomeEntityRepository(repository, helper);
    // The repository goes through Preconditions.checkNotNullFromProvides before it is handed back.
    Preconditions.checkNotNullFromProvides(shopHomeRepository);
    return shopHomeRepository;
  }
}
