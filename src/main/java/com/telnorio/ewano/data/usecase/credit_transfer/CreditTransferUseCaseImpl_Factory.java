/*
 * Creates CreditTransferUseCaseImpl from a CreditTransferRepository taken from the top-level
 * repository package. The factory holds a provider for it, and each get call resolves the provider
 * and passes the repository to newInstance for construction.
 */
package com.telnorio.ewano.data.usecase.credit_transfer;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.CreditTransferRepository;

import dagger.internal.Factory;

public final class CreditTransferUseCaseImpl_Factory implements Factory<CreditTransferUseCaseImpl> {
  private final Provider<CreditTransferRepository> creditTransferRepositoryProvider;

  public CreditTransferUseCaseImpl_Factory(
      Provider<CreditTransferRepository> creditTransferRepositoryProvider) {
    this.creditTransferRepositoryProvider = creditTransferRepositoryProvider;
  }

  @Override
  public CreditTransferUseCaseImpl get() {
    // Nothing is cached here: every call both queries the provider and constructs a new use case
    // object.
    return newInstance(creditTransferRepositoryProvider.get());
  }

  public static CreditTransferUseCaseImpl_Factory create(
      Provider<CreditTransferRepository> creditTransferRepositoryProvider) {
    return new CreditTransferUseCaseImpl_Factory(creditTransferRepositoryProvider);
  }

  public static CreditTransferUseCaseImpl newInstance(
      CreditTransferRepository creditTransferRepository) {
    return new CreditTransferUseCaseImpl(creditTransferRepository);
  }
}
