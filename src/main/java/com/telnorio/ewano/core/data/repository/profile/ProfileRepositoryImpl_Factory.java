/*
 * Supplies ProfileRepositoryImpl objects to Dagger from two providers, one for ProfileWebService
 * and one for DataStoreHelper. Both providers are kept as given, and get asks each of them for a
 * value only when a repository is needed, then passes both values to newInstance.
 */
package com.telnorio.ewano.core.data.repository.profile;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.ProfileWebService;

import dagger.internal.Factory;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<ProfileWebService> serviceProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public ProfileRepositoryImpl_Factory(Provider<ProfileWebService> serviceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // The web service is fetched before the data store helper, matching the constructor's
    // parameter order, and each call builds a new repository.
    return newInstance(serviceProvider.get(), dataStoreHelperProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(
      Provider<ProfileWebService> serviceProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new ProfileRepositoryImpl_Factory(serviceProvider, dataStoreHelperProvider);
  }

  /**
   * Lets code with both dependencies already in hand build the repository directly.
   */
  public static ProfileRepositoryImpl newInstance(ProfileWebService service,
      DataStoreHelper dataStoreHelper) {
    return new ProfileRepositoryImpl(service, dataStoreHelper);
  }
}
