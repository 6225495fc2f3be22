package com.telnorio.ewano.core.data.repository.wallet;

import Z8.a_2;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.AccountWalletWebService;

import z8.c_2;

/**
 * Each get() constructs a new WalletBalanceAndTransactionRepositoryImpl. Both providers are read
 * on every call.
 */
public final class WalletBalanceAndTransactionRepositoryImpl_Factory implements c_2 {
  private final a_2 accountWalletWebServiceProvider;

  private final a_2 dataStoreHelperProvider;

  public WalletBalanceAndTransactionRepositoryImpl_Factory(
      a_2 accountWalletWebServiceProvider,
      a_2 dataStoreHelperProvider) {
    this.accountWalletWebServiceProvider = accountWalletWebServiceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public WalletBalanceAndTransactionRepositoryImpl get() {
    // The argument order must match newInstance: web service first, then data store helper. A
    // provider of the wrong type fails here with ClassCastException.
    return newInstance((AccountWalletWebService) accountWalletWebServiceProvider.get(),
        (DataStoreHelper) dataStoreHelperProvider.get());
  }

  /**
   * Returns a fresh factory on every call. The providers are stored as given and are not read
   * until get().
   */
  public static WalletBalanceAndTransactionRepositoryImpl_Factory create(
      a_2 accountWalletWebServiceProvider,
      a_2 dataStoreHelperProvider) {
    return new WalletBalanceAndTransactionRepositoryImpl_Factory(accountWalletWebServiceProvider, dataStoreHelperProvider);
  }

  public static WalletBalanceAndTransactionRepositoryImpl newInstance(
      AccountWalletWebService accountWalletWebService, DataStoreHelper dataStoreHelper) {
    return new WalletBalanceAndTransactionRepositoryImpl(accountWalletWebService, dataStoreHelper);
  }
}
