/*
 * Provides WalletBalanceUseCaseImpl instances. Its single provider, named for a wallet repository,
 * must yield a WalletBalanceAndTransactionRepository, which get() casts and passes to newInstance.
 */
package com.telnorio.ewano.data.usecase.wallet;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository;

import dagger.internal.Factory;

public final class WalletBalanceUseCaseImpl_Factory implements Factory {
  private final Provider walletRepositoryProvider;

  public WalletBalanceUseCaseImpl_Factory(
      Provider walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public WalletBalanceUseCaseImpl get() {
    return newInstance((WalletBalanceAndTransactionRepository) walletRepositoryProvider.get());
  }

  public static WalletBalanceUseCaseImpl_Factory create(
      Provider walletRepositoryProvider) {
    return new WalletBalanceUseCaseImpl_Factory(walletRepositoryProvider);
  }

  /**
   * Bypasses the provider, so any caller already holding a repository can build the use case; the
   * constructor receives it as given.
   */
  public static WalletBalanceUseCaseImpl newInstance(
      WalletBalanceAndTransactionRepository walletRepository) {
    return new WalletBalanceUseCaseImpl(walletRepository);
  }
}
