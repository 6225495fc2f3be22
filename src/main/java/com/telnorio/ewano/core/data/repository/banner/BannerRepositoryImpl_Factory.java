/*
 * Supplies BannerRepositoryImpl instances to Dagger, each wrapping a BannerWebService. create()
 * keeps the provider, and on each call get() resolves it and builds a new repository through
 * newInstance().
 */
package com.telnorio.ewano.core.data.repository.banner;

import com.telnorio.ewano.core.data.source.remote.webService.BannerWebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerRepositoryImpl_Factory implements Factory<BannerRepositoryImpl> {
  private final Provider<BannerWebService> bannerWebServiceProvider;

  public BannerRepositoryImpl_Factory(Provider<BannerWebService> bannerWebServiceProvider) {
    this.bannerWebServiceProvider = bannerWebServiceProvider;
  }

  @Override
  public BannerRepositoryImpl get() {
    return newInstance(bannerWebServiceProvider.get());
  }

  public static BannerRepositoryImpl_Factory create(
      Provider<BannerWebService> bannerWebServiceProvider) {
    return new BannerRepositoryImpl_Factory(bannerWebServiceProvider);
  }

  /**
   * Callers that already hold a web service can use this directly, without going through a
   * provider.
   */
  public static BannerRepositoryImpl newInstance(BannerWebService bannerWebService) {
    return new BannerRepositoryImpl(bannerWebService);
  }
}
