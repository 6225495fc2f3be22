package com.telnorio.ewano.core.di;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.repository.banner.BannerRepository;
import com.telnorio.ewano.core.data.repository.banner.ShopBannerRepository;

import dagger.internal.Factory;

/**
 * Factory for ShopBannerRepository. Its input is another repository, a BannerRepository, rather
 * than a web service.
 */
public final class RepositoryModule_ProvideShopBannerRepositoryFactory implements Factory {
  public final Provider2 repositoryProvider;

  public RepositoryModule_ProvideShopBannerRepositoryFactory(
      Provider2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopBannerRepository get() {
    // The BannerRepository is taken from its provider on every get. A wrong type throws
    // ClassCastException.
    return provideShopBannerRepository((BannerRepository) repositoryProvider.get());
  }

  /**
   * Only stores the provider. No lookup occurs at creation.
   */
  public static RepositoryModule_ProvideShopBannerRepositoryFactory create(
      Provider2 repositoryProvider) {
    return new RepositoryModule_ProvideShopBannerRepositoryFactory(repositoryProvider);
  }

  /**
   * Static entry for callers already holding a BannerRepository.
   */
  public static ShopBannerRepository provideShopBannerRepository(BannerRepository repository) {
    ShopBannerRepository shopBannerRepository = RepositoryModule.INSTANCE.provideShopBannerRepository(repository);
    // The built repository is passed to d_2.c before return.
    d_2.c(shopBannerRepository);
    return shopBannerRepository;
  }
}
