/*
 * Supplies the BannerRepository for the home banner binding, sourced from one BannerWebService
 * provider. A factory instance resolves the web service on each get() and routes it through the
 * static provide method, which calls the module singleton and rejects null.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.banner.BannerRepository;
import com.telnorio.ewano.core.data.source.remote.webService.BannerWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideHomeBannerRepositoryFactory implements Factory<BannerRepository> {
  public final Provider<BannerWebService> webServiceProvider;

  public RepositoryModule_ProvideHomeBannerRepositoryFactory(
      Provider<BannerWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public BannerRepository get() {
    // Each invocation does a fresh provider lookup and a fresh module call. Any reuse of the
    // repository must come from how this factory is wrapped.
    return provideHomeBannerRepository(webServiceProvider.get());
  }

  public static RepositoryModule_ProvideHomeBannerRepositoryFactory create(
      Provider<BannerWebService> webServiceProvider) {
    return new RepositoryModule_ProvideHomeBannerRepositoryFactory(webServiceProvider);
  }

  /**
   * Static path to the module's provideHomeBannerRepository. The result goes through Preconditions.checkNotNullFromProvides before
   * return.
   */
  public static BannerRepository provideHomeBannerRepository(BannerWebService webService) {
    BannerRepository repository = RepositoryModule.INSTANCE.provideHomeBannerRepository(webService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
