/*
 * Creates a ShayradRepository from a ShayradWebService and a DataStoreHelper. get() fetches both
 * from the stored providers, casts them, and passes them to the static provideShayradRepository,
 * which obtains the repository from RepositoryModule.INSTANCE.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.car.ShayradRepository;
import com.telnorio.ewano.core.data.source.remote.webService.ShayradWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideShayradRepositoryFactory implements Factory {
  public final Provider serviceProvider;

  public final Provider helperProvider;

  /**
   * Expects the service provider first and the helper provider second, matching create() and the
   * argument order in get().
   */
  public RepositoryModule_ProvideShayradRepositoryFactory(
      Provider serviceProvider,
      Provider helperProvider) {
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ShayradRepository get() {
    // The service is fetched before the helper. Each call asks both providers and the module
    // again, because nothing is retained.
    return provideShayradRepository((ShayradWebService) serviceProvider.get(),
        (DataStoreHelper) helperProvider.get());
  }

  public static RepositoryModule_ProvideShayradRepositoryFactory create(
      Provider serviceProvider,
      Provider helperProvider) {
    return new RepositoryModule_ProvideShayradRepositoryFactory(serviceProvider, helperProvider);
  }

  public static ShayradRepository provideShayradRepository(ShayradWebService service,
      DataStoreHelper helper) {
    ShayradRepository repository = RepositoryModule.INSTANCE.provideShayradRepository(service, helper);
    // The result passes through Preconditions.checkNotNullFromProvides before being returned.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
