/*
 * Builds GetBankListUseCaseImpl for Dagger from a PrepareDirectDebitConfigUseCase and a
 * BankConfigRepository. Each is taken from its own provider when get() runs, not when the factory
 * is created.
 */
package com.telnorio.ewano.data.usecase.direct_debit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.bank.BankConfigRepository;
import com.telnorio.ewano.core.domain.direct_debit.PrepareDirectDebitConfigUseCase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class GetBankListUseCaseImpl_Factory implements Factory {
  // Holds the provider for the PrepareDirectDebitConfigUseCase. The field name says only "use
  // case", so the cast in get() is what fixes its type.
  private final Provider useCaseProvider;

  private final Provider bankConfigRepositoryProvider;

  public GetBankListUseCaseImpl_Factory(
      Provider useCaseProvider,
      Provider bankConfigRepositoryProvider) {
    this.useCaseProvider = useCaseProvider;
    this.bankConfigRepositoryProvider = bankConfigRepositoryProvider;
  }

  @Override
  public GetBankListUseCaseImpl get() {
    // The two providers yield different types. Passing them swapped to create() compiles, but the
    // first cast here then throws ClassCastException before the bank-config provider is even
    // called.
    return newInstance((PrepareDirectDebitConfigUseCase) useCaseProvider.get(),
        (BankConfigRepository) bankConfigRepositoryProvider.get());
  }

  public static GetBankListUseCaseImpl_Factory create(
      Provider useCaseProvider,
      Provider bankConfigRepositoryProvider) {
    return new GetBankListUseCaseImpl_Factory(useCaseProvider, bankConfigRepositoryProvider);
  }

  public static GetBankListUseCaseImpl newInstance(PrepareDirectDebitConfigUseCase useCase,
      BankConfigRepository bankConfigRepository) {
    return new GetBankListUseCaseImpl(useCase, bankConfigRepository);
  }
}
