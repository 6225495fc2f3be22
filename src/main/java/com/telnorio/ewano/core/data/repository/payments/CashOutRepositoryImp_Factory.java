/*
 * Produces CashOutRepositoryImp objects for injection from a provider of PaymentCashOutWebService,
 * keeping the provider unresolved until get() is called.
 */
package com.telnorio.ewano.core.data.repository.payments;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.PaymentCashOutWebService;

import dagger.internal.Factory;

public final class CashOutRepositoryImp_Factory implements Factory {
  private final Provider paymentCashOutWebServiceProvider;

  public CashOutRepositoryImp_Factory(Provider paymentCashOutWebServiceProvider) {
    this.paymentCashOutWebServiceProvider = paymentCashOutWebServiceProvider;
  }

  public static CashOutRepositoryImp_Factory create(Provider paymentCashOutWebServiceProvider) {
    return new CashOutRepositoryImp_Factory(paymentCashOutWebServiceProvider);
  }

  public static CashOutRepositoryImp newInstance(PaymentCashOutWebService paymentCashOutWebService) {
    return new CashOutRepositoryImp(paymentCashOutWebService);
  }

  @Override
  public CashOutRepositoryImp get() {
    // Each invocation asks the provider for a service and wraps it in a new CashOutRepositoryImp,
    // so repeated calls never return the same repository.
    return newInstance((PaymentCashOutWebService) this.paymentCashOutWebServiceProvider.get());
  }
}
