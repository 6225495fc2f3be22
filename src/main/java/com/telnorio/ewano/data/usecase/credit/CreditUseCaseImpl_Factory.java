/*
 * Builds CreditUseCaseImpl from two repositories, one for credit and one for wallet balance and
 * transactions. Both providers are stored by create or the constructor. get resolves the credit
 * provider first and then the wallet provider, and passes the results to newInstance in that
 * order, which matches the constructor's parameter list.
 */
package com.telnorio.ewano.data.usecase.credit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.credit.CreditRepository;
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository;

import dagger.internal.Factory;

public final class CreditUseCaseImpl_Factory implements Factory<CreditUseCaseImpl> {
  private final Provider<CreditRepository> creditRepositoryProvider;

  private final Provider<WalletBalanceAndTransactionRepository> walletRepositoryProvider;

  public CreditUseCaseImpl_Factory(Provider<CreditRepository> creditRepositoryProvider,
      Provider<WalletBalanceAndTransactionRepository> walletRepositoryProvider) {
    this.creditRepositoryProvider = creditRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public CreditUseCaseImpl get() {
    // A fresh CreditUseCaseImpl results from each call, since newInstance always invokes the
    // constructor.
    return newInstance(creditRepositoryProvider.get(), walletRepositoryProvider.get());
  }

  public static CreditUseCaseImpl_Factory create(
      Provider<CreditRepository> creditRepositoryProvider,
      Provider<WalletBalanceAndTransactionRepository> walletRepositoryProvider) {
    return new CreditUseCaseImpl_Factory(creditRepositoryProvider, walletRepositoryProvider);
  }

  public static CreditUseCaseImpl newInstance(CreditRepository creditRepository,
      WalletBalanceAndTransactionRepository walletRepository) {
    return new CreditUseCaseImpl(creditRepository, walletRepository);
  }
}
