/*
 * Creates WalletBalanceRemoteLocalOrInMemoryUseCaseImp from the same wallet balance and
 * transaction repository type that the other wallet factories in this package use, fetched through
 * a provider at the moment get() is called.
 */
package com.telnorio.ewano.data.usecase.wallet;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository;

import dagger.internal.Factory;

public final class WalletBalanceRemoteLocalOrInMemoryUseCaseImp_Factory implements Factory {
  private final Provider walletBalanceAndTransactionRepositoryProvider;

  public WalletBalanceRemoteLocalOrInMemoryUseCaseImp_Factory(
      Provider walletBalanceAndTransactionRepositoryProvider) {
    this.walletBalanceAndTransactionRepositoryProvider = walletBalanceAndTransactionRepositoryProvider;
  }

  @Override
  public WalletBalanceRemoteLocalOrInMemoryUseCaseImp get() {
    // Each call yields a distinct use case object, and the factory keeps no reference to it. Any
    // reuse of the repository across calls comes from what the provider returns, not from this
    // class.
    return newInstance((WalletBalanceAndTransactionRepository) walletBalanceAndTransactionRepositoryProvider.get());
  }

  public static WalletBalanceRemoteLocalOrInMemoryUseCaseImp_Factory create(
      Provider walletBalanceAndTransactionRepositoryProvider) {
    return new WalletBalanceRemoteLocalOrInMemoryUseCaseImp_Factory(walletBalanceAndTransactionRepositoryProvider);
  }

  public static WalletBalanceRemoteLocalOrInMemoryUseCaseImp newInstance(
      WalletBalanceAndTransactionRepository walletBalanceAndTransactionRepository) {
    return new WalletBalanceRemoteLocalOrInMemoryUseCaseImp(walletBalanceAndTransactionRepository);
  }
}
