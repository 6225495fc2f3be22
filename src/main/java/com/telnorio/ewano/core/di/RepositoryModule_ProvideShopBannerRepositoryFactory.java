/*
 * Supplies a ShopBannerRepository built on top of another repository, a BannerRepository, rather
 * than on a web service. get() takes it from the stored provider, casts it, and passes it to the
 * static provide method, which delegates to RepositoryModule.INSTANCE.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.banner.BannerRepository;
import com.telnorio.ewano.core.data.repository.banner.ShopBannerRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideShopBannerRepositoryFactory implements Factory {
  /**
   * Must yield a BannerRepository; any other type fails the cast in get() with ClassCastException.
   */
  public final Provider repositoryProvider;

  public RepositoryModule_ProvideShopBannerRepositoryFactory(
      Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopBannerRepository get() {
    // The banner repository provider is queried on every call, and the wrapping repository is not
    // cached here.
    return provideShopBannerRepository((BannerRepository) repositoryProvider.get());
  }

  public static RepositoryModule_ProvideShopBannerRepositoryFactory create(
      Provider repositoryProvider) {
    return new RepositoryModule_ProvideShopBannerRepositoryFactory(repositoryProvider);
  }

  public static ShopBannerRepository provideShopBannerRepository(BannerRepository repository) {
    ShopBannerRepository shopBannerRepository = RepositoryModule.INSTANCE.provideShopBannerRepository(repository);
    // The built repository is passed to Preconditions.checkNotNullFromProvides before return.
    Preconditions.checkNotNullFromProvides(shopBannerRepository);
    return shopBannerRepository;
  }
}
