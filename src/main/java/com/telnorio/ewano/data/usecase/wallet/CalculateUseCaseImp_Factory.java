/*
 * Supplies CalculateUseCaseImp instances for injection. create() wraps a provider of the wallet
 * balance and transaction repository, and each get() asks that provider for a repository before
 * building the use case through newInstance.
 */
package com.telnorio.ewano.data.usecase.wallet;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository;

import dagger.internal.Factory;

public final class CalculateUseCaseImp_Factory implements Factory {
  private final Provider walletBalanceAndTransactionRepositoryProvider;

  public CalculateUseCaseImp_Factory(
      Provider walletBalanceAndTransactionRepositoryProvider) {
    this.walletBalanceAndTransactionRepositoryProvider = walletBalanceAndTransactionRepositoryProvider;
  }

  @Override
  public CalculateUseCaseImp get() {
    // A new use case object is built on every call. Whether the repository is shared across calls
    // depends on the provider given to create().
    return newInstance((WalletBalanceAndTransactionRepository) walletBalanceAndTransactionRepositoryProvider.get());
  }

  public static CalculateUseCaseImp_Factory create(
      Provider walletBalanceAndTransactionRepositoryProvider) {
    return new CalculateUseCaseImp_Factory(walletBalanceAndTransactionRepositoryProvider);
  }

  public static CalculateUseCaseImp newInstance(
      WalletBalanceAndTransactionRepository walletBalanceAndTransactionRepository) {
    return new CalculateUseCaseImp(walletBalanceAndTransactionRepository);
  }
}
