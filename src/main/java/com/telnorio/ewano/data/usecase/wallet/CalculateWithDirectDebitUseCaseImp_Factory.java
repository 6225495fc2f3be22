/*
 * Produces CalculateWithDirectDebitUseCaseImp objects whose only dependency is another use case,
 * DirectDebitStatusUseCase, read from a provider held since construction.
 */
package com.telnorio.ewano.data.usecase.wallet;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.direct_debit.DirectDebitStatusUseCase;

import dagger.internal.Factory;

public final class CalculateWithDirectDebitUseCaseImp_Factory implements Factory {
  private final Provider directDebitStatusUseCaseProvider;

  public CalculateWithDirectDebitUseCaseImp_Factory(
      Provider directDebitStatusUseCaseProvider) {
    this.directDebitStatusUseCaseProvider = directDebitStatusUseCaseProvider;
  }

  @Override
  public CalculateWithDirectDebitUseCaseImp get() {
    // The provider is consulted on each get(), not when the factory is created, so the status use
    // case is first requested only when a use case is built.
    return newInstance((DirectDebitStatusUseCase) directDebitStatusUseCaseProvider.get());
  }

  public static CalculateWithDirectDebitUseCaseImp_Factory create(
      Provider directDebitStatusUseCaseProvider) {
    return new CalculateWithDirectDebitUseCaseImp_Factory(directDebitStatusUseCaseProvider);
  }

  public static CalculateWithDirectDebitUseCaseImp newInstance(
      DirectDebitStatusUseCase directDebitStatusUseCase) {
    return new CalculateWithDirectDebitUseCaseImp(directDebitStatusUseCase);
  }
}
