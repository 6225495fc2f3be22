/*
 * Supplies BannerUseCaseImpl objects to Dagger from a BannerRepository provider and a
 * ConfigRepository provider, both stored at construction and resolved each time get() runs.
 */
package com.telnorio.ewano.data.usecase.banner;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.banner.BannerRepository;
import com.telnorio.ewano.core.data.repository.config.ConfigRepository;

import dagger.internal.Factory;

public final class BannerUseCaseImpl_Factory implements Factory<BannerUseCaseImpl> {
  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public BannerUseCaseImpl_Factory(Provider<BannerRepository> bannerRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public BannerUseCaseImpl get() {
    // Java evaluates the two get() calls left to right, so the banner repository is resolved
    // before the config repository.
    return newInstance(bannerRepositoryProvider.get(), configRepositoryProvider.get());
  }

  public static BannerUseCaseImpl_Factory create(
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new BannerUseCaseImpl_Factory(bannerRepositoryProvider, configRepositoryProvider);
  }

  /**
   * repository1 is the ConfigRepository; it follows the BannerRepository to match the
   * constructor's parameter order.
   */
  public static BannerUseCaseImpl newInstance(BannerRepository repository,
      ConfigRepository repository1) {
    return new BannerUseCaseImpl(repository, repository1);
  }
}
