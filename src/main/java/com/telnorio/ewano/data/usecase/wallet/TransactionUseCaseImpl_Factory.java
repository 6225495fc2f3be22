/*
 * Builds TransactionUseCaseImpl objects backed by the wallet balance and transaction repository.
 * The factory holds only the provider, and every get() requests a repository from it and
 * constructs a new use case with newInstance.
 */
package com.telnorio.ewano.data.usecase.wallet;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository;

import dagger.internal.Factory;

public final class TransactionUseCaseImpl_Factory implements Factory {
  private final Provider walletBalanceAndTransactionRepositoryProvider;

  public TransactionUseCaseImpl_Factory(
      Provider walletBalanceAndTransactionRepositoryProvider) {
    this.walletBalanceAndTransactionRepositoryProvider = walletBalanceAndTransactionRepositoryProvider;
  }

  @Override
  public TransactionUseCaseImpl get() {
    return newInstance((WalletBalanceAndTransactionRepository) walletBalanceAndTransactionRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it performs no lookup, so the repository is not
   * requested until get() runs.
   */
  public static TransactionUseCaseImpl_Factory create(
      Provider walletBalanceAndTransactionRepositoryProvider) {
    return new TransactionUseCaseImpl_Factory(walletBalanceAndTransactionRepositoryProvider);
  }

  public static TransactionUseCaseImpl newInstance(
      WalletBalanceAndTransactionRepository walletBalanceAndTransactionRepository) {
    return new TransactionUseCaseImpl(walletBalanceAndTransactionRepository);
  }
}
