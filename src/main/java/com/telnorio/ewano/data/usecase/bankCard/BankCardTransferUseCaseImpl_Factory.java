/*
 * Supplies BankCardTransferUseCaseImpl objects to Dagger; one BankCardRepository provider is kept
 * and resolved on each get() call.
 */
package com.telnorio.ewano.data.usecase.bankCard;

import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankCardTransferUseCaseImpl_Factory implements Factory<BankCardTransferUseCaseImpl> {
  private final Provider<BankCardRepository> bankCardRepositoryProvider;

  public BankCardTransferUseCaseImpl_Factory(
      Provider<BankCardRepository> bankCardRepositoryProvider) {
    this.bankCardRepositoryProvider = bankCardRepositoryProvider;
  }

  @Override
  public BankCardTransferUseCaseImpl get() {
    // Delegating to newInstance() keeps a single construction path, so a constructor change only
    // needs updating in one place.
    return newInstance(bankCardRepositoryProvider.get());
  }

  public static BankCardTransferUseCaseImpl_Factory create(
      Provider<BankCardRepository> bankCardRepositoryProvider) {
    return new BankCardTransferUseCaseImpl_Factory(bankCardRepositoryProvider);
  }

  /**
   * Accepts a concrete repository, so callers can build the use case without any provider.
   */
  public static BankCardTransferUseCaseImpl newInstance(
      BankCardRepository repository) {
    return new BankCardTransferUseCaseImpl(repository);
  }
}
