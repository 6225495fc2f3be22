/*
 * Provides ShopRepository to Dagger by building it from ShopConfigRepository. get() resolves the
 * config repository and passes it to the static provide method, which calls the module singleton
 * and throws if the module returns null.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.new_shop.shop.ShopRepository;
import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideNewShopRepositoryFactory implements Factory<ShopRepository> {
  public final Provider<ShopConfigRepository> repositoryProvider;

  public RepositoryModule_ProvideNewShopRepositoryFactory(
      Provider<ShopConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopRepository get() {
    // The config repository is looked up on every call. Whether this repository and the info and
    // label repositories wrap the same config repository depends on that provider.
    return provideNewShopRepository(repositoryProvider.get());
  }

  public static RepositoryModule_ProvideNewShopRepositoryFactory create(
      Provider<ShopConfigRepository> repositoryProvider) {
    return new RepositoryModule_ProvideNewShopRepositoryFactory(repositoryProvider);
  }

  /**
   * The module wraps the config repository into ShopRepository. The result goes through Preconditions.checkNotNullFromProvides
   * before return.
   */
  public static ShopRepository provideNewShopRepository(ShopConfigRepository repository) {
    ShopRepository shopRepository = RepositoryModule.INSTANCE.provideNewShopRepository(repository);
    Preconditions.checkNotNullFromProvides(shopRepository);
    return shopRepository;
  }
}
