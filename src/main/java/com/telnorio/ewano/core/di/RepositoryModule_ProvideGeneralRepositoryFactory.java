/*
 * Supplies GeneralRepository to Dagger, built from the general web service and the
 * DataStoreHelper. A factory instance keeps one provider for each. get() resolves them in that
 * order and passes both to the static provide method, which calls the module singleton and throws
 * NullPointerException if it hands back null.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.general.GeneralRepository;
import com.telnorio.ewano.core.data.source.remote.webService.GeneralWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideGeneralRepositoryFactory implements Factory<GeneralRepository> {
  public final Provider<GeneralWebService> webServiceProvider;

  /**
   * Source of the DataStoreHelper that the module receives as its second argument.
   */
  public final Provider<DataStoreHelper> helperProvider;

  public RepositoryModule_ProvideGeneralRepositoryFactory(
      Provider<GeneralWebService> webServiceProvider, Provider<DataStoreHelper> helperProvider) {
    this.webServiceProvider = webServiceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public GeneralRepository get() {
    // Resolves the web service before the helper on every call. Nothing is cached in this factory.
    return provideGeneralRepository(webServiceProvider.get(), helperProvider.get());
  }

  public static RepositoryModule_ProvideGeneralRepositoryFactory create(
      Provider<GeneralWebService> webServiceProvider, Provider<DataStoreHelper> helperProvider) {
    return new RepositoryModule_ProvideGeneralRepositoryFactory(webServiceProvider, helperProvider);
  }

  /**
   * Passes both dependencies unchanged to the module. The result goes through Preconditions.checkNotNullFromProvides before return.
   */
  public static GeneralRepository provideGeneralRepository(GeneralWebService webService,
      DataStoreHelper helper) {
    GeneralRepository repository = RepositoryModule.INSTANCE.provideGeneralRepository(webService, helper);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
