/*
 * Supplies BillUseCaseImp objects to Dagger. The constructor or create stores a BillRepository
 * provider. Each get call asks that provider for a repository and passes it through newInstance to
 * build a new use case.
 */
package com.telnorio.ewano.data.usecase.bill;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.payments.BillRepository;

import dagger.internal.Factory;

public final class BillUseCaseImp_Factory implements Factory<BillUseCaseImp> {
  /**
   * Read on every get call and never cached here, so whether two use cases share one repository
   * depends on how this provider was bound.
   */
  private final Provider<BillRepository> billRepositoryImplProvider;

  public BillUseCaseImp_Factory(Provider<BillRepository> billRepositoryImplProvider) {
    this.billRepositoryImplProvider = billRepositoryImplProvider;
  }

  @Override
  public BillUseCaseImp get() {
    return newInstance(billRepositoryImplProvider.get());
  }

  public static BillUseCaseImp_Factory create(
      Provider<BillRepository> billRepositoryImplProvider) {
    return new BillUseCaseImp_Factory(billRepositoryImplProvider);
  }

  /**
   * Static, so code that already holds a repository can build the use case without going through a
   * provider.
   */
  public static BillUseCaseImp newInstance(BillRepository repository) {
    return new BillUseCaseImp(repository);
  }
}
