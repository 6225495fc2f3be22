/*
 * Supplies ShayradRepositoryImpl objects from a ShayradWebService and a DataStoreHelper. Both are
 * drawn from their providers only when get runs, never when the factory is built.
 */
package com.telnorio.ewano.core.data.repository.car;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.ShayradWebService;

import javax.inject.Provider;

public final class ShayradRepositoryImpl_Factory implements Provider<ShayradRepositoryImpl> {
  private final Provider<ShayradWebService> shayradWebServiceProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  /**
   * Only stores the two providers and resolves neither, so building this factory triggers no web
   * service or data store lookup.
   */
  public ShayradRepositoryImpl_Factory(Provider<ShayradWebService> shayradWebServiceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.shayradWebServiceProvider = shayradWebServiceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public ShayradRepositoryImpl get() {
    // The web service is resolved before the data store helper, and each call returns a distinct
    // repository.
    return newInstance(shayradWebServiceProvider.get(), dataStoreHelperProvider.get());
  }

  public static ShayradRepositoryImpl_Factory create(
      Provider<ShayradWebService> shayradWebServiceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new ShayradRepositoryImpl_Factory(shayradWebServiceProvider, dataStoreHelperProvider);
  }

  public static ShayradRepositoryImpl newInstance(ShayradWebService shayradWebService,
      DataStoreHelper dataStoreHelper) {
    return new ShayradRepositoryImpl(shayradWebService, dataStoreHelper);
  }
}
