/*
 * Produces DirectDebitConfigRepositoryImpl through Dagger from one DataStoreHelper provider:
 * create() wraps that provider, get() resolves it and forwards to newInstance(), and newInstance()
 * calls the constructor.
 */
package com.telnorio.ewano.core.data.repository.direct_debit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import dagger.internal.Factory;

public final class DirectDebitConfigRepositoryImpl_Factory implements Factory<DirectDebitConfigRepositoryImpl> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public DirectDebitConfigRepositoryImpl_Factory(Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public DirectDebitConfigRepositoryImpl get() {
    // A new repository is constructed on each call; whether the DataStoreHelper inside it is
    // shared depends on the provider's own scope.
    return newInstance(dataStoreHelperProvider.get());
  }

  public static DirectDebitConfigRepositoryImpl_Factory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new DirectDebitConfigRepositoryImpl_Factory(dataStoreHelperProvider);
  }

  public static DirectDebitConfigRepositoryImpl newInstance(DataStoreHelper dataStoreHelper) {
    return new DirectDebitConfigRepositoryImpl(dataStoreHelper);
  }
}
