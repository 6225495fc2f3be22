/*
 * Constructs BillRepositoryImpl from two web services, a PaymentBillWebService and an
 * InvoiceWebService, each held as a raw Provider and resolved only when get() runs. The payment
 * bill dependency leads in create(), the constructor, newInstance() and the repository constructor
 * alike, so argument order stays consistent across the call path.
 */
package com.telnorio.ewano.core.data.repository.payments;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.InvoiceWebService;
import com.telnorio.ewano.core.data.source.remote.webService.PaymentBillWebService;

import dagger.internal.Factory;

public final class BillRepositoryImpl_Factory implements Factory {
  private final Provider invoiceWebServiceProvider;

  private final Provider paymentBillWebServiceProvider;

  /**
   * Constructor takes the payment bill provider first, although the fields are declared invoice
   * first; callers must follow the parameter order, since both arguments share the Provider type.
   */
  public BillRepositoryImpl_Factory(Provider paymentBillWebServiceProvider,
      Provider invoiceWebServiceProvider) {
    this.paymentBillWebServiceProvider = paymentBillWebServiceProvider;
    this.invoiceWebServiceProvider = invoiceWebServiceProvider;
  }

  public static BillRepositoryImpl_Factory create(Provider paymentBillWebServiceProvider,
      Provider invoiceWebServiceProvider) {
    return new BillRepositoryImpl_Factory(paymentBillWebServiceProvider, invoiceWebServiceProvider);
  }

  public static BillRepositoryImpl newInstance(PaymentBillWebService paymentBillWebService,
      InvoiceWebService invoiceWebService) {
    return new BillRepositoryImpl(paymentBillWebService, invoiceWebService);
  }

  @Override
  public BillRepositoryImpl get() {
    // The payment bill service is fetched first, then the invoice service; if either provider
    // yields another type, the cast throws ClassCastException before any repository is built.
    return newInstance((PaymentBillWebService) this.paymentBillWebServiceProvider.get(),
        (InvoiceWebService) this.invoiceWebServiceProvider.get());
  }
}
