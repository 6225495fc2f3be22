/*
 * Supplies BankCardSecurityUseCaseImpl objects to Dagger by reading a single BankCardRepository
 * provider whenever get() is called.
 */
package com.telnorio.ewano.data.usecase.bankCard;

import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankCardSecurityUseCaseImpl_Factory implements Factory<BankCardSecurityUseCaseImpl> {
  private final Provider<BankCardRepository> bankCardRepositoryProvider;

  public BankCardSecurityUseCaseImpl_Factory(
      Provider<BankCardRepository> bankCardRepositoryProvider) {
    this.bankCardRepositoryProvider = bankCardRepositoryProvider;
  }

  @Override
  public BankCardSecurityUseCaseImpl get() {
    return newInstance(bankCardRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it keeps the provider unresolved, so nothing is fetched
   * until the returned factory's get() runs.
   */
  public static BankCardSecurityUseCaseImpl_Factory create(
      Provider<BankCardRepository> bankCardRepositoryProvider) {
    return new BankCardSecurityUseCaseImpl_Factory(bankCardRepositoryProvider);
  }

  /**
   * Used by get() and usable alone when a repository is already in hand.
   */
  public static BankCardSecurityUseCaseImpl newInstance(
      BankCardRepository repository) {
    return new BankCardSecurityUseCaseImpl(repository);
  }
}
