/*
 * Creates DirectDebitPaymentUseCaseImpl objects for Dagger from a DirectDebitPaymentRepository
 * supplied by a provider. create() and the constructor store the provider without checking it, so
 * resolution and any failure happen only inside get().
 */
package com.telnorio.ewano.data.usecase.direct_debit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitPaymentRepository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class DirectDebitPaymentUseCaseImpl_Factory implements Factory {
  private final Provider repositoryProvider;

  public DirectDebitPaymentUseCaseImpl_Factory(
      Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DirectDebitPaymentUseCaseImpl get() {
    // This is a new instance per call. A provider yielding some other type fails at this cast with
    // ClassCastException.
    return newInstance((DirectDebitPaymentRepository) repositoryProvider.get());
  }

  public static DirectDebitPaymentUseCaseImpl_Factory create(
      Provider repositoryProvider) {
    return new DirectDebitPaymentUseCaseImpl_Factory(repositoryProvider);
  }

  // This is the direct path when a payment repository is already at hand; it skips the provider
  // entirely.
  public static DirectDebitPaymentUseCaseImpl newInstance(
      DirectDebitPaymentRepository repository) {
    return new DirectDebitPaymentUseCaseImpl(repository);
  }
}
