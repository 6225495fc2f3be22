/*
 * Produces ShopInfoRepository from another repository rather than from a web service. The factory
 * holds a ShopConfigRepository provider, and get() passes the resolved config repository to the
 * static provide method. That method calls the module singleton and throws if it returns null.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.new_shop.info.ShopInfoRepository;
import com.telnorio.ewano.core.data.repository.shop.ShopConfigRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideInfoEntityRepositoryFactory implements Factory<ShopInfoRepository> {
  /**
   * The same provider type also feeds the label and new shop factories in this package, so all
   * three are built on ShopConfigRepository.
   */
  public final Provider<ShopConfigRepository> repositoryProvider;

  public RepositoryModule_ProvideInfoEntityRepositoryFactory(
      Provider<ShopConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopInfoRepository get() {
    return provideInfoEntityRepository(repositoryProvider.get());
  }

  public static RepositoryModule_ProvideInfoEntityRepositoryFactory create(
      Provider<ShopConfigRepository> repositoryProvider) {
    return new RepositoryModule_ProvideInfoEntityRepositoryFactory(repositoryProvider);
  }

  /**
   * The module builds the info repository on top of the config repository. The result goes through
   * Preconditions.checkNotNullFromProvides before return.
   */
  public static ShopInfoRepository provideInfoEntityRepository(ShopConfigRepository repository) {
    ShopInfoRepository infoRepository = RepositoryModule.INSTANCE.provideInfoEntityRepository(repository);
    Preconditions.checkNotNullFromProvides(infoRepository);
    return infoRepository;
  }
}
