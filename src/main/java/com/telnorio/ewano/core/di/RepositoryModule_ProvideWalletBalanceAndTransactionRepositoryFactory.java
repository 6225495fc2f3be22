/*
 * Creates a WalletBalanceAndTransactionRepository from an AccountWalletWebService and a
 * DataStoreHelper, with one provider held for each input. get() fetches the web service first and
 * the helper second, casts both and hands them to the static provide method. That method delegates
 * to RepositoryModule.INSTANCE and rejects a null result. Each get() repeats both lookups and the
 * module call, since nothing is cached.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository;
import com.telnorio.ewano.core.data.source.remote.webService.AccountWalletWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideWalletBalanceAndTransactionRepositoryFactory implements Factory {
  /**
   * This raw provider goes with the web-service parameter, and the constructor and create() take
   * it first.
   */
  public final Provider accountWalletWebServiceProvider;

  public final Provider dataStoreHelperProvider;

  public RepositoryModule_ProvideWalletBalanceAndTransactionRepositoryFactory(
      Provider accountWalletWebServiceProvider,
      Provider dataStoreHelperProvider) {
    this.accountWalletWebServiceProvider = accountWalletWebServiceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public WalletBalanceAndTransactionRepository get() {
    // Because arguments are evaluated left to right, the helper provider is called only after the
    // web service has been fetched and cast without error.
    return provideWalletBalanceAndTransactionRepository((AccountWalletWebService) accountWalletWebServiceProvider.get(), (DataStoreHelper) dataStoreHelperProvider.get());
  }

  public static RepositoryModule_ProvideWalletBalanceAndTransactionRepositoryFactory create(
      Provider accountWalletWebServiceProvider,
      Provider dataStoreHelperProvider) {
    // The order of the two providers must match the constructor, which in turn matches the
    // argument order in get(). The raw types leave this order unchecked by the compiler.
    return new RepositoryModule_ProvideWalletBalanceAndTransactionRepositoryFactory(accountWalletWebServiceProvider, dataStoreHelperProvider);
  }

  /**
   * The typed signature catches argument swaps at compile time. The module result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static WalletBalanceAndTransactionRepository provideWalletBalanceAndTransactionRepository(
      AccountWalletWebService accountWalletWebService, DataStoreHelper dataStoreHelper) {
    WalletBalanceAndTransactionRepository repository = RepositoryModule.INSTANCE.provideWalletBalanceAndTransactionRepository(accountWalletWebService, dataStoreHelper);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
