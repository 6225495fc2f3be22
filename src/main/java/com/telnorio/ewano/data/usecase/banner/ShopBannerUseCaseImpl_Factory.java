/*
 * Supplies ShopBannerUseCaseImpl objects to Dagger, holding one BannerRepository provider and
 * resolving it on each get() call.
 */
package com.telnorio.ewano.data.usecase.banner;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.banner.BannerRepository;

import dagger.internal.Factory;

public final class ShopBannerUseCaseImpl_Factory implements Factory<ShopBannerUseCaseImpl> {
  private final Provider<BannerRepository> bannerRepositoryProvider;

  public ShopBannerUseCaseImpl_Factory(Provider<BannerRepository> bannerRepositoryProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
  }

  @Override
  public ShopBannerUseCaseImpl get() {
    return newInstance(bannerRepositoryProvider.get());
  }

  /**
   * Builds a factory around the provider without resolving it, deferring the repository lookup
   * until get().
   */
  public static ShopBannerUseCaseImpl_Factory create(
      Provider<BannerRepository> bannerRepositoryProvider) {
    return new ShopBannerUseCaseImpl_Factory(bannerRepositoryProvider);
  }

  /**
   * Constructs the use case from a repository already obtained, the same path get() uses.
   */
  public static ShopBannerUseCaseImpl newInstance(BannerRepository repository) {
    return new ShopBannerUseCaseImpl(repository);
  }
}
