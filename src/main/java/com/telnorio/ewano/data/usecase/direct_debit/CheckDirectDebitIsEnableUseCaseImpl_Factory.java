/*
 * Produces CheckDirectDebitIsEnableUseCaseImpl instances for Dagger, giving each one a
 * GetCoreServiceUseCase fetched from a provider. The factory keeps only the provider, so the
 * dependency is looked up again on every get() call.
 */
package com.telnorio.ewano.data.usecase.direct_debit;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.core_services.GetCoreServiceUseCase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class CheckDirectDebitIsEnableUseCaseImpl_Factory implements Factory {
  private final Provider getCoreServiceUseCaseProvider;

  public CheckDirectDebitIsEnableUseCaseImpl_Factory(
      Provider getCoreServiceUseCaseProvider) {
    this.getCoreServiceUseCaseProvider = getCoreServiceUseCaseProvider;
  }

  @Override
  public CheckDirectDebitIsEnableUseCaseImpl get() {
    // Each get() makes one new constructor call, so callers get a separate object every time.
    // Whether the core-service use case is shared depends only on what the provider returns.
    return newInstance((GetCoreServiceUseCase) getCoreServiceUseCaseProvider.get());
  }

  public static CheckDirectDebitIsEnableUseCaseImpl_Factory create(
      Provider getCoreServiceUseCaseProvider) {
    return new CheckDirectDebitIsEnableUseCaseImpl_Factory(getCoreServiceUseCaseProvider);
  }

  // Lets code that already holds a GetCoreServiceUseCase build the object directly, without a
  // provider.
  public static CheckDirectDebitIsEnableUseCaseImpl newInstance(
      GetCoreServiceUseCase getCoreServiceUseCase) {
    return new CheckDirectDebitIsEnableUseCaseImpl(getCoreServiceUseCase);
  }
}
