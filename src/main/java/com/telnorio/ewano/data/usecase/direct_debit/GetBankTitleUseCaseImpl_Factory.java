/*
 * Yields GetBankTitleUseCaseImpl instances to Dagger, each built around a BankConfigRepository
 * pulled from a provider at get() time.
 */
package com.telnorio.ewano.data.usecase.direct_debit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.bank.BankConfigRepository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class GetBankTitleUseCaseImpl_Factory implements Factory {
  private final Provider bankConfigRepositoryProvider;

  public GetBankTitleUseCaseImpl_Factory(
      Provider bankConfigRepositoryProvider) {
    this.bankConfigRepositoryProvider = bankConfigRepositoryProvider;
  }

  @Override
  public GetBankTitleUseCaseImpl get() {
    // Every call builds a new use case. A provider bound to another type fails here with
    // ClassCastException.
    return newInstance((BankConfigRepository) bankConfigRepositoryProvider.get());
  }

  public static GetBankTitleUseCaseImpl_Factory create(
      Provider bankConfigRepositoryProvider) {
    return new GetBankTitleUseCaseImpl_Factory(bankConfigRepositoryProvider);
  }

  // This is the provider-free route for callers that already hold a BankConfigRepository.
  public static GetBankTitleUseCaseImpl newInstance(
      BankConfigRepository bankConfigRepository) {
    return new GetBankTitleUseCaseImpl(bankConfigRepository);
  }
}
