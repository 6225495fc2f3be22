/*
 * Supplies DraviRexRepositoryImpl objects. Each get pulls a CarWebService and a DataStoreHelper
 * from two stored providers and passes them, in that order, to the repository constructor.
 */
package com.telnorio.ewano.core.data.repository.car;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.CarWebService;

import javax.inject.Provider;

/**
 * Builds a DraviRexRepositoryImpl from a CarWebService and a DataStoreHelper handle, both read
 * only in get.
 */
public final class DraviRexRepositoryImpl_Factory implements Provider<DraviRexRepositoryImpl> {
  private final Provider<CarWebService> serviceProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public DraviRexRepositoryImpl_Factory(Provider<CarWebService> serviceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public DraviRexRepositoryImpl get() {
    // Java evaluates arguments left to right, so the web service is fetched before the data store
    // helper, and every call yields a fresh repository.
    return newInstance(serviceProvider.get(), dataStoreHelperProvider.get());
  }

  public static DraviRexRepositoryImpl_Factory create(Provider<CarWebService> serviceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new DraviRexRepositoryImpl_Factory(serviceProvider, dataStoreHelperProvider);
  }

  /**
   * Builds the repository directly from ready objects without any provider. Because get routes
   * through here, both paths construct it the same way.
   */
  public static DraviRexRepositoryImpl newInstance(CarWebService service,
      DataStoreHelper dataStoreHelper) {
    return new DraviRexRepositoryImpl(service, dataStoreHelper);
  }
}
