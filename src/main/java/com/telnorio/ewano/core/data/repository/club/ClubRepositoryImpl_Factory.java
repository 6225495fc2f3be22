/*
 * Supplies ClubRepositoryImpl objects from a ClubWebService and a DataStoreHelper, each obtained
 * from its provider at the moment get is called.
 */
package com.telnorio.ewano.core.data.repository.club;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.ClubWebService;

import javax.inject.Provider;

public final class ClubRepositoryImpl_Factory implements Provider<ClubRepositoryImpl> {
  private final Provider<ClubWebService> serviceProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public ClubRepositoryImpl_Factory(Provider<ClubWebService> serviceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public ClubRepositoryImpl get() {
    // Fetches the service, then the helper, and builds a fresh repository. Nothing is held between
    // calls apart from the two providers.
    return newInstance(serviceProvider.get(), dataStoreHelperProvider.get());
  }

  public static ClubRepositoryImpl_Factory create(Provider<ClubWebService> serviceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new ClubRepositoryImpl_Factory(serviceProvider, dataStoreHelperProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static ClubRepositoryImpl newInstance(ClubWebService service,
      DataStoreHelper dataStoreHelper) {
    return new ClubRepositoryImpl(service, dataStoreHelper);
  }
}
