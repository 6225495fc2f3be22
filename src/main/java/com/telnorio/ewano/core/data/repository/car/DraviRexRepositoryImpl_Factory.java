package com.telnorio.ewano.core.data.repository.car;

import Z8.a_2;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.CarWebService;

import z8.c_2;

/**
 * Builds a DraviRexRepositoryImpl from a CarWebService and a DataStoreHelper handle, both read
 * only in get.
 */
public final class DraviRexRepositoryImpl_Factory implements c_2<DraviRexRepositoryImpl> {
  private final a_2<CarWebService> serviceProvider;

  private final a_2<DataStoreHelper> dataStoreHelperProvider;

  public DraviRexRepositoryImpl_Factory(a_2<CarWebService> serviceProvider,
      a_2<DataStoreHelper> dataStoreHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public DraviRexRepositoryImpl get() {
    // The service is fetched before the helper, matching the constructor's parameter order;
    // swapping them would not compile.
    return newInstance(serviceProvider.get(), dataStoreHelperProvider.get());
  }

  public static DraviRexRepositoryImpl_Factory create(a_2<CarWebService> serviceProvider,
      a_2<DataStoreHelper> dataStoreHelperProvider) {
    return new DraviRexRepositoryImpl_Factory(serviceProvider, dataStoreHelperProvider);
  }

  /**
   * Takes the service first and the helper second, the reverse of PlateRepositoryImp's order.
   */
  public static DraviRexRepositoryImpl newInstance(CarWebService service,
      DataStoreHelper dataStoreHelper) {
    return new DraviRexRepositoryImpl(service, dataStoreHelper);
  }
}
