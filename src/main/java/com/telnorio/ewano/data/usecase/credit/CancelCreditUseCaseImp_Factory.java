/*
 * Builds CancelCreditUseCaseImp from a CreditRepository. create wraps a provider in a factory, get
 * pulls one repository from it per call, and newInstance runs the constructor; newInstance can
 * also be called directly when a repository is already at hand.
 */
package com.telnorio.ewano.data.usecase.credit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.credit.CreditRepository;

import dagger.internal.Factory;

public final class CancelCreditUseCaseImp_Factory implements Factory<CancelCreditUseCaseImp> {
  private final Provider<CreditRepository> creditRepositoryProvider;

  public CancelCreditUseCaseImp_Factory(Provider<CreditRepository> creditRepositoryProvider) {
    this.creditRepositoryProvider = creditRepositoryProvider;
  }

  @Override
  public CancelCreditUseCaseImp get() {
    return newInstance(creditRepositoryProvider.get());
  }

  public static CancelCreditUseCaseImp_Factory create(
      Provider<CreditRepository> creditRepositoryProvider) {
    return new CancelCreditUseCaseImp_Factory(creditRepositoryProvider);
  }

  /**
   * No provider lookup happens here; the caller's repository goes straight to the constructor.
   */
  public static CancelCreditUseCaseImp newInstance(CreditRepository creditRepository) {
    return new CancelCreditUseCaseImp(creditRepository);
  }
}
