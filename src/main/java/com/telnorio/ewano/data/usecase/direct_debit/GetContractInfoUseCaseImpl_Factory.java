/*
 * Wires GetContractInfoUseCaseImpl for Dagger from three use cases: core services, direct-debit
 * config preparation and bank detail lookup. Each comes from its own raw provider, and get() calls
 * them in that order. newInstance passes the results straight to the constructor in the same
 * order.
 */
package com.telnorio.ewano.data.usecase.direct_debit;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.core_services.GetCoreServiceUseCase;
import com.telnorio.ewano.core.domain.direct_debit.GetBankDetailUseCase;
import com.telnorio.ewano.core.domain.direct_debit.PrepareDirectDebitConfigUseCase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class GetContractInfoUseCaseImpl_Factory implements Factory {
  private final Provider coreServiceUseCaseProvider;

  private final Provider prepareUseCaseProvider;

  // This provider must supply a GetBankDetailUseCase despite its name. get() casts it to that
  // type, and newInstance passes it on under the parameter name getBankTitleUseCase.
  private final Provider getBankTitleUseCaseProvider;

  public GetContractInfoUseCaseImpl_Factory(
      Provider coreServiceUseCaseProvider,
      Provider prepareUseCaseProvider,
      Provider getBankTitleUseCaseProvider) {
    this.coreServiceUseCaseProvider = coreServiceUseCaseProvider;
    this.prepareUseCaseProvider = prepareUseCaseProvider;
    this.getBankTitleUseCaseProvider = getBankTitleUseCaseProvider;
  }

  @Override
  public GetContractInfoUseCaseImpl get() {
    // The arguments are evaluated left to right, so a failing core-service provider stops the
    // other two from being called. Each successful call returns a new GetContractInfoUseCaseImpl.
    return newInstance((GetCoreServiceUseCase) coreServiceUseCaseProvider.get(), (PrepareDirectDebitConfigUseCase) prepareUseCaseProvider.get(), (GetBankDetailUseCase) getBankTitleUseCaseProvider.get());
  }

  // All three parameters are raw Provider, so only their position ties each one to its cast in
  // get().
  public static GetContractInfoUseCaseImpl_Factory create(
      Provider coreServiceUseCaseProvider,
      Provider prepareUseCaseProvider,
      Provider getBankTitleUseCaseProvider) {
    return new GetContractInfoUseCaseImpl_Factory(coreServiceUseCaseProvider, prepareUseCaseProvider, getBankTitleUseCaseProvider);
  }

  public static GetContractInfoUseCaseImpl newInstance(
      GetCoreServiceUseCase coreServiceUseCase, PrepareDirectDebitConfigUseCase prepareUseCase,
      GetBankDetailUseCase getBankTitleUseCase) {
    return new GetContractInfoUseCaseImpl(coreServiceUseCase, prepareUseCase, getBankTitleUseCase);
  }
}
