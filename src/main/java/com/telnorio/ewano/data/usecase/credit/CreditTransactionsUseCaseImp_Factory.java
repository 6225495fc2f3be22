/*
 * Creates CreditTransactionsUseCaseImp. get reads the stored CreditRepository provider and
 * forwards the repository to newInstance, which constructs the use case; create is the static
 * entry point that builds the factory around that provider.
 */
package com.telnorio.ewano.data.usecase.credit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.credit.CreditRepository;

import dagger.internal.Factory;

public final class CreditTransactionsUseCaseImp_Factory implements Factory<CreditTransactionsUseCaseImp> {
  /**
   * Resolved only inside get, not when the factory is built, so the repository is looked up
   * lazily, once per get call.
   */
  private final Provider<CreditRepository> creditRepositoryProvider;

  public CreditTransactionsUseCaseImp_Factory(Provider<CreditRepository> creditRepositoryProvider) {
    this.creditRepositoryProvider = creditRepositoryProvider;
  }

  @Override
  public CreditTransactionsUseCaseImp get() {
    return newInstance(creditRepositoryProvider.get());
  }

  public static CreditTransactionsUseCaseImp_Factory create(
      Provider<CreditRepository> creditRepositoryProvider) {
    return new CreditTransactionsUseCaseImp_Factory(creditRepositoryProvider);
  }

  public static CreditTransactionsUseCaseImp newInstance(CreditRepository creditRepository) {
    return new CreditTransactionsUseCaseImp(creditRepository);
  }
}
