package com.telnorio.ewano.core.di;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.repository.pagename.PageNameRepository;
import com.telnorio.ewano.core.data.source.remote.webService.PageNameWebService;

import dagger.internal.Factory;

/**
 * Factory for PageNameRepository, built from the single PageNameWebService supplied by its
 * provider.
 */
public final class RepositoryModule_ProvidePageNameRepositoryFactory implements Factory {
  public final Provider2 serviceProvider;

  public RepositoryModule_ProvidePageNameRepositoryFactory(
      Provider2 serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PageNameRepository get() {
    // The service is taken from the provider on each call. A wrong type throws ClassCastException.
    return providePageNameRepository((PageNameWebService) serviceProvider.get());
  }

  /**
   * Only wraps the provider. No dependency is fetched at creation.
   */
  public static RepositoryModule_ProvidePageNameRepositoryFactory create(
      Provider2 serviceProvider) {
    return new RepositoryModule_ProvidePageNameRepositoryFactory(serviceProvider);
  }

  /**
   * Static entry used by get and by callers that already hold the service.
   */
  public static PageNameRepository providePageNameRepository(PageNameWebService service) {
    PageNameRepository repository = RepositoryModule.INSTANCE.providePageNameRepository(service);
    // Every repository returned here passes through d_2.c.
    d_2.c(repository);
    return repository;
  }
}
