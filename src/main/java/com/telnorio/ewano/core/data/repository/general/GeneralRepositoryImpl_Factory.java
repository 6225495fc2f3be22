/*
 * Produces GeneralRepositoryImpl for Dagger by combining a GeneralWebService with a
 * DataStoreHelper. create() or the constructor captures both providers, and get() resolves them in
 * that order on each call. newInstance() performs the actual constructor call, so code that holds
 * ready instances can bypass the providers.
 */
package com.telnorio.ewano.core.data.repository.general;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.GeneralWebService;

import dagger.internal.Factory;

public final class GeneralRepositoryImpl_Factory implements Factory<GeneralRepositoryImpl> {
  private final Provider<GeneralWebService> serviceProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public GeneralRepositoryImpl_Factory(Provider<GeneralWebService> serviceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public GeneralRepositoryImpl get() {
    // This factory caches no instance, so two calls return two different repositories.
    return newInstance(serviceProvider.get(), dataStoreHelperProvider.get());
  }

  public static GeneralRepositoryImpl_Factory create(Provider<GeneralWebService> serviceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new GeneralRepositoryImpl_Factory(serviceProvider, dataStoreHelperProvider);
  }

  public static GeneralRepositoryImpl newInstance(GeneralWebService service,
      DataStoreHelper dataStoreHelper) {
    return new GeneralRepositoryImpl(service, dataStoreHelper);
  }
}
