/*
 * Produces a PageNameRepository from a single PageNameWebService. get() takes the service from the
 * stored provider, casts it, and passes it to the static providePageNameRepository, which builds
 * the repository through RepositoryModule.INSTANCE.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.pagename.PageNameRepository;
import com.telnorio.ewano.core.data.source.remote.webService.PageNameWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvidePageNameRepositoryFactory implements Factory {
  public final Provider serviceProvider;

  public RepositoryModule_ProvidePageNameRepositoryFactory(
      Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PageNameRepository get() {
    // No instance is held, so each get() asks the provider and the module again. A provider that
    // yields any other type raises ClassCastException here.
    return providePageNameRepository((PageNameWebService) serviceProvider.get());
  }

  public static RepositoryModule_ProvidePageNameRepositoryFactory create(
      Provider serviceProvider) {
    return new RepositoryModule_ProvidePageNameRepositoryFactory(serviceProvider);
  }

  public static PageNameRepository providePageNameRepository(PageNameWebService service) {
    PageNameRepository repository = RepositoryModule.INSTANCE.providePageNameRepository(service);
    // Every repository returned here passes through Preconditions.checkNotNullFromProvides.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
