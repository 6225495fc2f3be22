/*
 * Builds BankConfigRepositoryImpl for Dagger. Its only dependency is DataStoreHelper, with no web
 * service involved. create() captures the provider, and each get() resolves the helper and
 * constructs a fresh repository through newInstance().
 */
package com.telnorio.ewano.core.data.repository.bank;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankConfigRepositoryImpl_Factory implements Factory<BankConfigRepositoryImpl> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public BankConfigRepositoryImpl_Factory(Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public BankConfigRepositoryImpl get() {
    return newInstance(dataStoreHelperProvider.get());
  }

  public static BankConfigRepositoryImpl_Factory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new BankConfigRepositoryImpl_Factory(dataStoreHelperProvider);
  }

  /**
   * Callers that already hold a helper can use this directly and bypass the provider.
   */
  public static BankConfigRepositoryImpl newInstance(DataStoreHelper dataStoreHelper) {
    return new BankConfigRepositoryImpl(dataStoreHelper);
  }
}
