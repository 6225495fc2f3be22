/*
 * Builds a TimeRepository from two inputs, a DataStoreHelper and a TimeWebService, each drawn from
 * its own provider. get() fetches both, casts them and passes them in that order to
 * provideTimeRepository, which delegates to RepositoryModule.INSTANCE. Nothing is cached, so each
 * get() fetches both dependencies again and calls the module again.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.time.TimeRepository;
import com.telnorio.ewano.core.data.source.remote.webService.TimeWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideTimeRepositoryFactory implements Factory {
  public final Provider dataStoreHelperProvider;

  /**
   * The constructor and create() take the providers in the order helper, then web service. Both
   * are raw, so a swap is not caught until the casts in get() throw ClassCastException.
   */
  public final Provider timeWebServiceProvider;

  public RepositoryModule_ProvideTimeRepositoryFactory(
      Provider dataStoreHelperProvider,
      Provider timeWebServiceProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
    this.timeWebServiceProvider = timeWebServiceProvider;
  }

  @Override
  public TimeRepository get() {
    // Java evaluates arguments left to right, so the helper is fetched first. If its provider
    // throws or its cast fails, the web-service provider is never called.
    return provideTimeRepository((DataStoreHelper) dataStoreHelperProvider.get(), (TimeWebService) timeWebServiceProvider.get());
  }

  public static RepositoryModule_ProvideTimeRepositoryFactory create(
      Provider dataStoreHelperProvider,
      Provider timeWebServiceProvider) {
    return new RepositoryModule_ProvideTimeRepositoryFactory(dataStoreHelperProvider, timeWebServiceProvider);
  }

  /**
   * The parameters are typed here, unlike in create(), so a mix-up is caught at compile time on
   * this path. The result goes through Preconditions.checkNotNullFromProvides.
   */
  public static TimeRepository provideTimeRepository(DataStoreHelper dataStoreHelper,
      TimeWebService timeWebService) {
    TimeRepository repository = RepositoryModule.INSTANCE.provideTimeRepository(dataStoreHelper, timeWebService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
