package com.telnorio.ewano.core.data.repository.club;

import Z8.a_2;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.ClubWebService;

import z8.c_2;

/**
 * Builds a ClubRepositoryImpl from a ClubWebService and a DataStoreHelper handle that are read
 * only in get.
 */
public final class ClubRepositoryImpl_Factory implements c_2<ClubRepositoryImpl> {
  private final a_2<ClubWebService> serviceProvider;

  private final a_2<DataStoreHelper> dataStoreHelperProvider;

  public ClubRepositoryImpl_Factory(a_2<ClubWebService> serviceProvider,
      a_2<DataStoreHelper> dataStoreHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public ClubRepositoryImpl get() {
    // Each call builds a new repository from freshly requested dependencies; reuse rests on the
    // providers.
    return newInstance(serviceProvider.get(), dataStoreHelperProvider.get());
  }

  public static ClubRepositoryImpl_Factory create(a_2<ClubWebService> serviceProvider,
      a_2<DataStoreHelper> dataStoreHelperProvider) {
    return new ClubRepositoryImpl_Factory(serviceProvider, dataStoreHelperProvider);
  }

  /**
   * Direct construction path with the service first and the helper second.
   */
  public static ClubRepositoryImpl newInstance(ClubWebService service,
      DataStoreHelper dataStoreHelper) {
    return new ClubRepositoryImpl(service, dataStoreHelper);
  }
}
