/*
 * Supplies PlateRepositoryImp objects from a DataStoreHelper provider and a CarWebService
 * provider. Both are resolved at get time and handed to the constructor with the data store helper
 * first.
 */
package com.telnorio.ewano.core.data.repository.car;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.CarWebService;

import javax.inject.Provider;

public final class PlateRepositoryImp_Factory implements Provider<PlateRepositoryImp> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private final Provider<CarWebService> serviceProvider;

  public PlateRepositoryImp_Factory(Provider<DataStoreHelper> dataStoreHelperProvider,
      Provider<CarWebService> serviceProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PlateRepositoryImp get() {
    // The argument order matches the constructor signature, data store helper then web service,
    // which is the reverse of DraviRexRepositoryImpl_Factory. Each call yields a new repository.
    return newInstance(dataStoreHelperProvider.get(), serviceProvider.get());
  }

  public static PlateRepositoryImp_Factory create(
      Provider<DataStoreHelper> dataStoreHelperProvider, Provider<CarWebService> serviceProvider) {
    return new PlateRepositoryImp_Factory(dataStoreHelperProvider, serviceProvider);
  }

  public static PlateRepositoryImp newInstance(DataStoreHelper dataStoreHelper,
      CarWebService service) {
    return new PlateRepositoryImp(dataStoreHelper, service);
  }
}
