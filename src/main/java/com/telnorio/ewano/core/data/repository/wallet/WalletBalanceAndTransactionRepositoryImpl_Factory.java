/*
 * Builds a WalletBalanceAndTransactionRepositoryImpl from two dependencies held as raw providers,
 * an AccountWalletWebService and a DataStoreHelper. Each get() reads both providers afresh and
 * passes them, in that argument order, to newInstance, which constructs a new repository; create
 * and the constructor only store the providers.
 */
package com.telnorio.ewano.core.data.repository.wallet;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.AccountWalletWebService;

import javax.inject.Provider;

public final class WalletBalanceAndTransactionRepositoryImpl_Factory implements Provider {
  private final Provider accountWalletWebServiceProvider;

  private final Provider dataStoreHelperProvider;

  public WalletBalanceAndTransactionRepositoryImpl_Factory(
      Provider accountWalletWebServiceProvider,
      Provider dataStoreHelperProvider) {
    this.accountWalletWebServiceProvider = accountWalletWebServiceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public WalletBalanceAndTransactionRepositoryImpl get() {
    // Both provider results are cast unchecked, so a provider bound to the wrong type throws
    // ClassCastException here, not when the factory is made.
    return newInstance((AccountWalletWebService) accountWalletWebServiceProvider.get(),
        (DataStoreHelper) dataStoreHelperProvider.get());
  }

  public static WalletBalanceAndTransactionRepositoryImpl_Factory create(
      Provider accountWalletWebServiceProvider,
      Provider dataStoreHelperProvider) {
    return new WalletBalanceAndTransactionRepositoryImpl_Factory(accountWalletWebServiceProvider, dataStoreHelperProvider);
  }

  /**
   * Builds a repository straight from existing dependencies, with no providers involved.
   */
  public static WalletBalanceAndTransactionRepositoryImpl newInstance(
      AccountWalletWebService accountWalletWebService, DataStoreHelper dataStoreHelper) {
    return new WalletBalanceAndTransactionRepositoryImpl(accountWalletWebService, dataStoreHelper);
  }
}
