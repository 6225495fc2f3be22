/*
 * Supplies CreditSimStatusUseCaseImp to Dagger. The factory keeps a CreditRepository provider
 * given through create or the constructor, and get resolves it and passes the result to
 * newInstance.
 */
package com.telnorio.ewano.data.usecase.credit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.credit.CreditRepository;

import dagger.internal.Factory;

public final class CreditSimStatusUseCaseImp_Factory implements Factory<CreditSimStatusUseCaseImp> {
  private final Provider<CreditRepository> creditRepositoryProvider;

  public CreditSimStatusUseCaseImp_Factory(Provider<CreditRepository> creditRepositoryProvider) {
    this.creditRepositoryProvider = creditRepositoryProvider;
  }

  @Override
  public CreditSimStatusUseCaseImp get() {
    // Because newInstance always calls new, repeated get calls yield distinct use case objects
    // even if the provider returns the same repository each time.
    return newInstance(creditRepositoryProvider.get());
  }

  public static CreditSimStatusUseCaseImp_Factory create(
      Provider<CreditRepository> creditRepositoryProvider) {
    return new CreditSimStatusUseCaseImp_Factory(creditRepositoryProvider);
  }

  public static CreditSimStatusUseCaseImp newInstance(CreditRepository creditRepository) {
    return new CreditSimStatusUseCaseImp(creditRepository);
  }
}
