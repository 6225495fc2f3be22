/*
 * Creates DirectDebitPaymentRepositoryImpl for Dagger from a provider of
 * DirectDebitPaymentWebService. The provider is resolved only inside get(), which passes the
 * service to newInstance(), the plain constructor call.
 */
package com.telnorio.ewano.core.data.repository.direct_debit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.DirectDebitPaymentWebService;

import dagger.internal.Factory;

public final class DirectDebitPaymentRepositoryImpl_Factory implements Factory<DirectDebitPaymentRepositoryImpl> {
  private final Provider<DirectDebitPaymentWebService> serviceProvider;

  public DirectDebitPaymentRepositoryImpl_Factory(
      Provider<DirectDebitPaymentWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DirectDebitPaymentRepositoryImpl get() {
    // Each call yields a distinct repository; an exception from the provider's get() propagates,
    // and no repository is returned.
    return newInstance(serviceProvider.get());
  }

  public static DirectDebitPaymentRepositoryImpl_Factory create(
      Provider<DirectDebitPaymentWebService> serviceProvider) {
    return new DirectDebitPaymentRepositoryImpl_Factory(serviceProvider);
  }

  public static DirectDebitPaymentRepositoryImpl newInstance(
      DirectDebitPaymentWebService service) {
    return new DirectDebitPaymentRepositoryImpl(service);
  }
}
