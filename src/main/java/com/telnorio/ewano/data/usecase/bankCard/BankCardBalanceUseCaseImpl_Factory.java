/*
 * Supplies BankCardBalanceUseCaseImpl objects to Dagger, wrapping one BankCardRepository provider
 * that is queried each time get() runs.
 */
package com.telnorio.ewano.data.usecase.bankCard;

import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankCardBalanceUseCaseImpl_Factory implements Factory<BankCardBalanceUseCaseImpl> {
  private final Provider<BankCardRepository> bankCardRepositoryProvider;

  public BankCardBalanceUseCaseImpl_Factory(
      Provider<BankCardRepository> bankCardRepositoryProvider) {
    this.bankCardRepositoryProvider = bankCardRepositoryProvider;
  }

  @Override
  public BankCardBalanceUseCaseImpl get() {
    return newInstance(bankCardRepositoryProvider.get());
  }

  public static BankCardBalanceUseCaseImpl_Factory create(
      Provider<BankCardRepository> bankCardRepositoryProvider) {
    return new BankCardBalanceUseCaseImpl_Factory(bankCardRepositoryProvider);
  }

  /**
   * Takes an already resolved repository rather than a provider, so callers that hold the
   * dependency can build the use case without a factory object.
   */
  public static BankCardBalanceUseCaseImpl newInstance(
      BankCardRepository repository) {
    return new BankCardBalanceUseCaseImpl(repository);
  }
}
