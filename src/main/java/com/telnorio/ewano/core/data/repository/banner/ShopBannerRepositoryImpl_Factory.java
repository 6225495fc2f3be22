/*
 * Creates ShopBannerRepositoryImpl for Dagger on top of a BannerRepository rather than a web
 * service. Resolving it therefore first goes through whatever binding supplies BannerRepository.
 * Each get() resolves that repository and builds a new shop repository through newInstance().
 */
package com.telnorio.ewano.core.data.repository.banner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopBannerRepositoryImpl_Factory implements Factory<ShopBannerRepositoryImpl> {
  private final Provider<BannerRepository> bannerRepositoryProvider;

  public ShopBannerRepositoryImpl_Factory(Provider<BannerRepository> bannerRepositoryProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
  }

  @Override
  public ShopBannerRepositoryImpl get() {
    return newInstance(bannerRepositoryProvider.get());
  }

  public static ShopBannerRepositoryImpl_Factory create(
      Provider<BannerRepository> bannerRepositoryProvider) {
    return new ShopBannerRepositoryImpl_Factory(bannerRepositoryProvider);
  }

  public static ShopBannerRepositoryImpl newInstance(BannerRepository bannerRepository) {
    return new ShopBannerRepositoryImpl(bannerRepository);
  }
}
