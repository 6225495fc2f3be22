/*
 * Builds PayUtilityBillUseCaseImpl instances for Dagger from a BillRepository provider. The
 * provider is consulted only when get runs, and the repository it returns goes straight to the use
 * case constructor through newInstance.
 */
package com.telnorio.ewano.data.usecase.bill;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.payments.BillRepository;

import dagger.internal.Factory;

public final class PayUtilityBillUseCaseImpl_Factory implements Factory<PayUtilityBillUseCaseImpl> {
  private final Provider<BillRepository> billRepositoryProvider;

  public PayUtilityBillUseCaseImpl_Factory(Provider<BillRepository> billRepositoryProvider) {
    this.billRepositoryProvider = billRepositoryProvider;
  }

  /**
   * Returns a distinct object on every call because newInstance always invokes the constructor;
   * this factory keeps no instance between calls.
   */
  @Override
  public PayUtilityBillUseCaseImpl get() {
    return newInstance(billRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get is called.
   */
  public static PayUtilityBillUseCaseImpl_Factory create(
      Provider<BillRepository> billRepositoryProvider) {
    return new PayUtilityBillUseCaseImpl_Factory(billRepositoryProvider);
  }

  public static PayUtilityBillUseCaseImpl newInstance(BillRepository repository) {
    return new PayUtilityBillUseCaseImpl(repository);
  }
}
