/*
 * Supplies IBNCardNumberUseCaseImpl objects to Dagger from a BankCardRepository provider and a
 * ConfigRepository provider, both resolved only when get() runs.
 */
package com.telnorio.ewano.data.usecase.bankCard;

import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepository;
import com.telnorio.ewano.core.data.repository.config.ConfigRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IBNCardNumberUseCaseImpl_Factory implements Factory<IBNCardNumberUseCaseImpl> {
  private final Provider<BankCardRepository> bankCardRepositoryProvider;

  /**
   * Holds the ConfigRepository provider despite its generic name; it feeds the second constructor
   * argument.
   */
  private final Provider<ConfigRepository> repositoryProvider;

  public IBNCardNumberUseCaseImpl_Factory(Provider<BankCardRepository> bankCardRepositoryProvider,
      Provider<ConfigRepository> repositoryProvider) {
    this.bankCardRepositoryProvider = bankCardRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IBNCardNumberUseCaseImpl get() {
    // Both providers are read on every call, the bank card repository before the config
    // repository.
    return newInstance(bankCardRepositoryProvider.get(), repositoryProvider.get());
  }

  public static IBNCardNumberUseCaseImpl_Factory create(
      Provider<BankCardRepository> bankCardRepositoryProvider,
      Provider<ConfigRepository> repositoryProvider) {
    return new IBNCardNumberUseCaseImpl_Factory(bankCardRepositoryProvider, repositoryProvider);
  }

  /**
   * repository is the BankCardRepository and repository1 the ConfigRepository; they reach the
   * constructor in that same order.
   */
  public static IBNCardNumberUseCaseImpl newInstance(BankCardRepository repository,
      ConfigRepository repository1) {
    return new IBNCardNumberUseCaseImpl(repository, repository1);
  }
}
