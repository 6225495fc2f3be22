package com.telnorio.ewano.data.usecase.credit.close;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.credit.PrileRaRepository;
import com.telnorio.ewano.core.data.repository.credit.CreditRepository;
import com.telnorio.ewano.core.data.repository.credit_managment.CreditManagementRepository;

import dagger.internal.Factory;

/**
 * Builds PrileRaUseCaseImp from three repositories, two of them from the credit package and
 * one from credit_managment; every get() returns a new object.
 */
public final class PrileRaUseCaseImp_Factory implements Factory<PrileRaUseCaseImp> {
  private final Provider<CreditRepository> creditRepositoryProvider;

  private final Provider<PrileRaRepository> prileRaRepositoryProvider;

  private final Provider<CreditManagementRepository> creditManagementRepositoryProvider;

  public PrileRaUseCaseImp_Factory(Provider<CreditRepository> creditRepositoryProvider,
      Provider<PrileRaRepository> prileRaRepositoryProvider,
      Provider<CreditManagementRepository> creditManagementRepositoryProvider) {
    this.creditRepositoryProvider = creditRepositoryProvider;
    this.prileRaRepositoryProvider = prileRaRepositoryProvider;
    this.creditManagementRepositoryProvider = creditManagementRepositoryProvider;
  }

  @Override
  public PrileRaUseCaseImp get() {
    // Providers are read in constructor order: credit, close credit, then credit management; any
    // that fails to resolve aborts the whole build.
    return newInstance(creditRepositoryProvider.get(), prileRaRepositoryProvider.get(), creditManagementRepositoryProvider.get());
  }

  public static PrileRaUseCaseImp_Factory create(
      Provider<CreditRepository> creditRepositoryProvider,
      Provider<PrileRaRepository> prileRaRepositoryProvider,
      Provider<CreditManagementRepository> creditManagementRepositoryProvider) {
    return new PrileRaUseCaseImp_Factory(creditRepositoryProvider, prileRaRepositoryProvider, creditManagementRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold all three repositories; the order must stay
   * in step with the PrileRaUseCaseImp constructor.
   */
  public static PrileRaUseCaseImp newInstance(CreditRepository creditRepository,
      PrileRaRepository prileRaRepository,
      CreditManagementRepository creditManagementRepository) {
    return new PrileRaUseCaseImp(creditRepository, prileRaRepository, creditManagementRepository);
  }
}
