/*
 * Produces a ShopConfigRepository from a DataStoreHelper alone. get() fetches the helper from its
 * provider, casts it, and passes it to the static provideShopConfigRepository, which obtains the
 * repository from RepositoryModule.INSTANCE.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideShopConfigRepositoryFactory implements Factory {
  public final Provider helperProvider;

  public RepositoryModule_ProvideShopConfigRepositoryFactory(
      Provider helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public ShopConfigRepository get() {
    // Each call asks the helper provider and the module again, and no instance is kept between
    // calls.
    return provideShopConfigRepository((DataStoreHelper) helperProvider.get());
  }

  public static RepositoryModule_ProvideShopConfigRepositoryFactory create(
      Provider helperProvider) {
    return new RepositoryModule_ProvideShopConfigRepositoryFactory(helperProvider);
  }

  /**
   * Can be called directly with a helper, which skips the provider.
   */
  public static ShopConfigRepository provideShopConfigRepository(DataStoreHelper helper) {
    ShopConfigRepository repository = RepositoryModule.INSTANCE.provideShopConfigRepository(helper);
    // Every result passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
