/*
 * Builds PrepareItemEntityForMenuUseCaseImpl for Dagger from a GetCoreServiceUseCase and a
 * GetVellaRelGeneralInfoUseCase. Each comes from its own provider. get() resolves them left to
 * right and passes both to newInstance, which constructs the use case with the same argument
 * order.
 */
package com.telnorio.ewano.data.usecase.direct_debit;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.core_services.GetCoreServiceUseCase;
import com.telnorio.ewano.core.domain.direct_debit.GetVellaRelGeneralInfoUseCase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class PrepareItemEntityForMenuUseCaseImpl_Factory implements Factory {
  private final Provider getCoreServiceUseCaseProvider;

  private final Provider getVellaRelGeneralInfoUseCaseProvider;

  public PrepareItemEntityForMenuUseCaseImpl_Factory(
      Provider getCoreServiceUseCaseProvider,
      Provider getVellaRelGeneralInfoUseCaseProvider) {
    this.getCoreServiceUseCaseProvider = getCoreServiceUseCaseProvider;
    this.getVellaRelGeneralInfoUseCaseProvider = getVellaRelGeneralInfoUseCaseProvider;
  }

  @Override
  public PrepareItemEntityForMenuUseCaseImpl get() {
    // The core-service provider runs first. A failure there means the VellaRel general-info
    // provider is not called. A provider bound to the wrong type throws ClassCastException at its
    // cast.
    return newInstance((GetCoreServiceUseCase) getCoreServiceUseCaseProvider.get(), (GetVellaRelGeneralInfoUseCase) getVellaRelGeneralInfoUseCaseProvider.get());
  }

  // Parameter order matters: the first argument is cast to GetCoreServiceUseCase and the second to
  // GetVellaRelGeneralInfoUseCase in get().
  public static PrepareItemEntityForMenuUseCaseImpl_Factory create(
      Provider getCoreServiceUseCaseProvider,
      Provider getVellaRelGeneralInfoUseCaseProvider) {
    return new PrepareItemEntityForMenuUseCaseImpl_Factory(getCoreServiceUseCaseProvider, getVellaRelGeneralInfoUseCaseProvider);
  }

  // This is the provider-free path for callers that already have both use cases.
  public static PrepareItemEntityForMenuUseCaseImpl newInstance(
      GetCoreServiceUseCase getCoreServiceUseCase,
      GetVellaRelGeneralInfoUseCase getVellaRelGeneralInfoUseCase) {
    return new PrepareItemEntityForMenuUseCaseImpl(getCoreServiceUseCase, getVellaRelGeneralInfoUseCase);
  }
}
