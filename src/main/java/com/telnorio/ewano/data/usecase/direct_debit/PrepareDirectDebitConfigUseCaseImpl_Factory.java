/*
 * Creates PrepareDirectDebitConfigUseCaseImpl for Dagger from a DirectDebitConfigRepository and a
 * BankConfigRepository, each held as a raw provider. get() resolves both in that order and hands
 * them to newInstance, which calls the constructor with the same argument order.
 */
package com.telnorio.ewano.data.usecase.direct_debit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.bank.BankConfigRepository;
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitConfigRepository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class PrepareDirectDebitConfigUseCaseImpl_Factory implements Factory {
  // Provides the direct-debit configuration repository, the first constructor argument.
  private final Provider directDebitConfigRepositoryProvider;

  // Provides the bank configuration repository, the second constructor argument.
  private final Provider bankConfigRepositoryProvider;

  public PrepareDirectDebitConfigUseCaseImpl_Factory(
      Provider directDebitConfigRepositoryProvider,
      Provider bankConfigRepositoryProvider) {
    this.directDebitConfigRepositoryProvider = directDebitConfigRepositoryProvider;
    this.bankConfigRepositoryProvider = bankConfigRepositoryProvider;
  }

  @Override
  public PrepareDirectDebitConfigUseCaseImpl get() {
    // The direct-debit config provider is called first. If its cast or lookup throws, the
    // bank-config provider is never asked. Each call returns a new instance.
    return newInstance((DirectDebitConfigRepository) directDebitConfigRepositoryProvider.get(), (BankConfigRepository) bankConfigRepositoryProvider.get());
  }

  // Both parameters are raw Provider, so passing them in the wrong order compiles and fails only
  // at the first get().
  public static PrepareDirectDebitConfigUseCaseImpl_Factory create(
      Provider directDebitConfigRepositoryProvider,
      Provider bankConfigRepositoryProvider) {
    return new PrepareDirectDebitConfigUseCaseImpl_Factory(directDebitConfigRepositoryProvider, bankConfigRepositoryProvider);
  }

  public static PrepareDirectDebitConfigUseCaseImpl newInstance(
      DirectDebitConfigRepository directDebitConfigRepository,
      BankConfigRepository bankConfigRepository) {
    return new PrepareDirectDebitConfigUseCaseImpl(directDebitConfigRepository, bankConfigRepository);
  }
}
