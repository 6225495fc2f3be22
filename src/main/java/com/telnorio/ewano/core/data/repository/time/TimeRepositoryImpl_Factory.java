/*
 * Supplies TimeRepositoryImpl objects to Dagger from providers of DataStoreHelper and
 * TimeWebService. Unlike the profile and session factories, the data store helper comes first in
 * every parameter list here, and get keeps that order when it resolves the providers.
 */
package com.telnorio.ewano.core.data.repository.time;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.TimeWebService;

import dagger.internal.Factory;

public final class TimeRepositoryImpl_Factory implements Factory<TimeRepositoryImpl> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private final Provider<TimeWebService> timeWebServiceProvider;

  public TimeRepositoryImpl_Factory(Provider<DataStoreHelper> dataStoreHelperProvider,
      Provider<TimeWebService> timeWebServiceProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
    this.timeWebServiceProvider = timeWebServiceProvider;
  }

  @Override
  public TimeRepositoryImpl get() {
    // The helper is fetched before the web service, and a new repository is built per call.
    return newInstance(dataStoreHelperProvider.get(), timeWebServiceProvider.get());
  }

  public static TimeRepositoryImpl_Factory create(
      Provider<DataStoreHelper> dataStoreHelperProvider,
      Provider<TimeWebService> timeWebServiceProvider) {
    return new TimeRepositoryImpl_Factory(dataStoreHelperProvider, timeWebServiceProvider);
  }

  /**
   * Takes already resolved dependencies in the same helper-then-service order as the repository
   * constructor.
   */
  public static TimeRepositoryImpl newInstance(DataStoreHelper dataStoreHelper,
      TimeWebService timeWebService) {
    return new TimeRepositoryImpl(dataStoreHelper, timeWebService);
  }
}
