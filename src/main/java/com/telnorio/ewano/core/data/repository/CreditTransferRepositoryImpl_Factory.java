/*
 * Supplies CreditTransferRepositoryImpl instances to Dagger, each built around a
 * CreditTransferWebService. create() stores the provider at construction. Each get() call resolves
 * the provider and hands the result to newInstance(), which is the one place here that calls the
 * repository constructor.
 */
package com.telnorio.ewano.core.data.repository;

import com.telnorio.ewano.core.data.source.remote.webService.CreditTransferWebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditTransferRepositoryImpl_Factory implements Factory<CreditTransferRepositoryImpl> {
  private final Provider<CreditTransferWebService> creditTransferProvider;

  public CreditTransferRepositoryImpl_Factory(
      Provider<CreditTransferWebService> creditTransferProvider) {
    this.creditTransferProvider = creditTransferProvider;
  }

  @Override
  public CreditTransferRepositoryImpl get() {
    // Nothing is cached, so two calls give two distinct repositories.
    return newInstance(creditTransferProvider.get());
  }

  public static CreditTransferRepositoryImpl_Factory create(
      Provider<CreditTransferWebService> creditTransferProvider) {
    return new CreditTransferRepositoryImpl_Factory(creditTransferProvider);
  }

  public static CreditTransferRepositoryImpl newInstance(
      CreditTransferWebService creditTransferWebService) {
    return new CreditTransferRepositoryImpl(creditTransferWebService);
  }
}
