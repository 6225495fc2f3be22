/*
 * Constructs DeviceRepositoryImpl for Dagger from a DeviceWebService provider and a
 * DataStoreHelper provider. The providers stay unresolved in final fields; get() resolves both and
 * delegates to the static newInstance(), which can also be called directly when the two
 * dependencies already exist.
 */
package com.telnorio.ewano.core.data.repository.device;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.DeviceWebService;

import dagger.internal.Factory;

public final class DeviceRepositoryImpl_Factory implements Factory<DeviceRepositoryImpl> {
  /**
   * Held as a Provider rather than a DeviceWebService, so the service is obtained only when get()
   * is called.
   */
  private final Provider<DeviceWebService> serviceProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public DeviceRepositoryImpl_Factory(Provider<DeviceWebService> serviceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public DeviceRepositoryImpl get() {
    return newInstance(serviceProvider.get(), dataStoreHelperProvider.get());
  }

  public static DeviceRepositoryImpl_Factory create(Provider<DeviceWebService> serviceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new DeviceRepositoryImpl_Factory(serviceProvider, dataStoreHelperProvider);
  }

  public static DeviceRepositoryImpl newInstance(DeviceWebService service,
      DataStoreHelper dataStoreHelper) {
    return new DeviceRepositoryImpl(service, dataStoreHelper);
  }
}
