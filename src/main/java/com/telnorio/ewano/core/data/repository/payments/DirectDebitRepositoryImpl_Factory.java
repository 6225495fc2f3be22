/*
 * Builds DirectDebitRepositoryImpl objects for Dagger: get() takes a DirectDebitWebService from
 * the stored provider and hands it to newInstance, which calls the constructor; create() wraps a
 * provider in a new factory.
 */
package com.telnorio.ewano.core.data.repository.payments;

import com.telnorio.ewano.core.data.source.remote.webService.DirectDebitWebService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DirectDebitRepositoryImpl_Factory implements Factory<DirectDebitRepositoryImpl> {
  private final Provider<DirectDebitWebService> debitWebServiceProvider;

  public DirectDebitRepositoryImpl_Factory(
      Provider<DirectDebitWebService> debitWebServiceProvider) {
    this.debitWebServiceProvider = debitWebServiceProvider;
  }

  @Override
  public DirectDebitRepositoryImpl get() {
    // Each call asks the provider again, so whether repositories share one web service depends on
    // that provider's scope.
    return newInstance(debitWebServiceProvider.get());
  }

  public static DirectDebitRepositoryImpl_Factory create(
      Provider<DirectDebitWebService> debitWebServiceProvider) {
    return new DirectDebitRepositoryImpl_Factory(debitWebServiceProvider);
  }

  public static DirectDebitRepositoryImpl newInstance(DirectDebitWebService debitWebService) {
    return new DirectDebitRepositoryImpl(debitWebService);
  }
}
