/*
 * Supplies InvoiceRepositoryImpl objects to Dagger from two providers, one for InvoiceWebService
 * and one for the Android Context. Each get() resolves both and passes them to newInstance, which
 * forwards them to the repository constructor in the same order.
 */
package com.telnorio.ewano.core.data.repository.invoice;

import javax.inject.Provider;

import android.content.Context;

import com.telnorio.ewano.core.data.source.remote.webService.InvoiceWebService;

import dagger.internal.Factory;

public final class InvoiceRepositoryImpl_Factory implements Factory<InvoiceRepositoryImpl> {
  private final Provider<InvoiceWebService> invoiceWebServiceProvider;

  private final Provider<Context> contextProvider;

  public InvoiceRepositoryImpl_Factory(Provider<InvoiceWebService> invoiceWebServiceProvider,
      Provider<Context> contextProvider) {
    this.invoiceWebServiceProvider = invoiceWebServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InvoiceRepositoryImpl get() {
    // Java evaluates arguments left to right, so the web service is obtained before the Context,
    // and the two are passed in the order the constructor declares them.
    return newInstance(invoiceWebServiceProvider.get(), contextProvider.get());
  }

  public static InvoiceRepositoryImpl_Factory create(
      Provider<InvoiceWebService> invoiceWebServiceProvider, Provider<Context> contextProvider) {
    return new InvoiceRepositoryImpl_Factory(invoiceWebServiceProvider, contextProvider);
  }

  public static InvoiceRepositoryImpl newInstance(InvoiceWebService invoiceWebService,
      Context context) {
    return new InvoiceRepositoryImpl(invoiceWebService, context);
  }
}
