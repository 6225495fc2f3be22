package com.telnorio.ewano.core.data.repository.car;

import Z8.a_2;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.CarWebService;

import z8.c_2;

/**
 * Builds a PlateRepositoryImp; unlike the other car factories, the DataStoreHelper handle comes
 * first here.
 */
public final class PlateRepositoryImp_Factory implements c_2<PlateRepositoryImp> {
  private final a_2<DataStoreHelper> dataStoreHelperProvider;

  private final a_2<CarWebService> serviceProvider;

  public PlateRepositoryImp_Factory(a_2<DataStoreHelper> dataStoreHelperProvider,
      a_2<CarWebService> serviceProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PlateRepositoryImp get() {
    // The helper is fetched before the service, and a fresh repository results on each call.
    return newInstance(dataStoreHelperProvider.get(), serviceProvider.get());
  }

  public static PlateRepositoryImp_Factory create(
      a_2<DataStoreHelper> dataStoreHelperProvider, a_2<CarWebService> serviceProvider) {
    return new PlateRepositoryImp_Factory(dataStoreHelperProvider, serviceProvider);
  }

  /**
   * Argument order is helper then service; callers copying from the toll or violation factories
   * must swap them.
   */
  public static PlateRepositoryImp newInstance(DataStoreHelper dataStoreHelper,
      CarWebService service) {
    return new PlateRepositoryImp(dataStoreHelper, service);
  }
}
