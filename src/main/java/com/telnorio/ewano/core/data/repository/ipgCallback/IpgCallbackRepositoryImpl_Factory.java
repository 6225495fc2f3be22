/*
 * Supplies IpgCallbackRepositoryImpl objects to Dagger; it holds a DataStoreHelper provider, and
 * each get() asks it for a helper and passes that helper to newInstance, which calls the
 * repository constructor.
 */
package com.telnorio.ewano.core.data.repository.ipgCallback;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import dagger.internal.Factory;

public final class IpgCallbackRepositoryImpl_Factory implements Factory<IpgCallbackRepositoryImpl> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public IpgCallbackRepositoryImpl_Factory(Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public IpgCallbackRepositoryImpl get() {
    // A new repository is constructed on every call, since this class keeps no reference to
    // instances it has built.
    return newInstance(dataStoreHelperProvider.get());
  }

  public static IpgCallbackRepositoryImpl_Factory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new IpgCallbackRepositoryImpl_Factory(dataStoreHelperProvider);
  }

  public static IpgCallbackRepositoryImpl newInstance(DataStoreHelper dataStoreHelper) {
    return new IpgCallbackRepositoryImpl(dataStoreHelper);
  }
}
