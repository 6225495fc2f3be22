/*
 * Builds CreditRepositoryImpl objects for Dagger from two held providers, one for
 * CreditWebServices and one for DataStoreHelper, each time get() runs. create() wraps the
 * providers in a new factory, and newInstance() holds the bare constructor call, so code that
 * already has both objects can skip the providers.
 */
package com.telnorio.ewano.core.data.repository.credit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.CreditWebServices;

import dagger.internal.Factory;

public final class CreditRepositoryImpl_Factory implements Factory<CreditRepositoryImpl> {
  private final Provider<CreditWebServices> serviceProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public CreditRepositoryImpl_Factory(Provider<CreditWebServices> serviceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public CreditRepositoryImpl get() {
    // Java evaluates arguments left to right, so the web service is fetched before the
    // DataStoreHelper; if either get() throws, no repository is built.
    return newInstance(serviceProvider.get(), dataStoreHelperProvider.get());
  }

  public static CreditRepositoryImpl_Factory create(Provider<CreditWebServices> serviceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new CreditRepositoryImpl_Factory(serviceProvider, dataStoreHelperProvider);
  }

  public static CreditRepositoryImpl newInstance(CreditWebServices service,
      DataStoreHelper dataStoreHelper) {
    return new CreditRepositoryImpl(service, dataStoreHelper);
  }
}
