/*
 * Supplies SessionRepositoryImpl objects to Dagger from providers of SessionWebService and
 * DataStoreHelper. The constructor and create only store the providers, so the dependencies are
 * resolved later in get, which passes them to newInstance.
 */
package com.telnorio.ewano.core.data.repository.session;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.SessionWebService;

import dagger.internal.Factory;

public final class SessionRepositoryImpl_Factory implements Factory<SessionRepositoryImpl> {
  private final Provider<SessionWebService> serviceProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public SessionRepositoryImpl_Factory(Provider<SessionWebService> serviceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    // The service is fetched first, then the data store helper, in constructor order, and a new
    // repository is built on every call.
    return newInstance(serviceProvider.get(), dataStoreHelperProvider.get());
  }

  public static SessionRepositoryImpl_Factory create(
      Provider<SessionWebService> serviceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new SessionRepositoryImpl_Factory(serviceProvider, dataStoreHelperProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold both
   * dependencies.
   */
  public static SessionRepositoryImpl newInstance(SessionWebService service,
      DataStoreHelper dataStoreHelper) {
    return new SessionRepositoryImpl(service, dataStoreHelper);
  }
}
