package com.telnorio.ewano.data.usecase.wallet;

import providers.Provider2;

import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository;

import factories.Factory;

/**
 * Supplies TransactionUseCaseImpl from the shared wallet repository provider.
 */
public final class TransactionUseCaseImpl_Factory implements Factory {
  private final Provider2 walletBalanceAndTransactionRepositoryProvider;

  public TransactionUseCaseImpl_Factory(
      Provider2 walletBalanceAndTransactionRepositoryProvider) {
    this.walletBalanceAndTransactionRepositoryProvider = walletBalanceAndTransactionRepositoryProvider;
  }

  @Override
  public TransactionUseCaseImpl get() {
    // Each call builds a new use case; whether the repository is shared depends on the provider.
    return newInstance((WalletBalanceAndTransactionRepository) walletBalanceAndTransactionRepositoryProvider.get());
  }

  public static TransactionUseCaseImpl_Factory create(
      Provider2 walletBalanceAndTransactionRepositoryProvider) {
    return new TransactionUseCaseImpl_Factory(walletBalanceAndTransactionRepositoryProvider);
  }

  public static TransactionUseCaseImpl newInstance(
      WalletBalanceAndTransactionRepository walletBalanceAndTransactionRepository) {
    return new TransactionUseCaseImpl(walletBalanceAndTransactionRepository);
  }
}
