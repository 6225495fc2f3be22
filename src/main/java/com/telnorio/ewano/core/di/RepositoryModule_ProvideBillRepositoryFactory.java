/*
 * Supplies a BillRepository for Dagger, combining a PaymentBillWebService and an InvoiceWebService
 * that each come from their own Provider. get resolves both providers, then the static
 * provideBillRepository passes them to RepositoryModule.INSTANCE and rejects a null result.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.payments.BillRepository;
import com.telnorio.ewano.core.data.source.remote.webService.InvoiceWebService;
import com.telnorio.ewano.core.data.source.remote.webService.PaymentBillWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideBillRepositoryFactory implements Factory {
    public final Provider invoiceWebServiceProvider;
    public final Provider paymentBillWebServiceProvider;

    /**
     * Parameters come payment first and invoice second, the reverse of the field declarations.
     * create and provideBillRepository keep that same order, so swapping the two Provider
     * arguments would still compile and only fail later as a ClassCastException in get.
     */
    public RepositoryModule_ProvideBillRepositoryFactory(Provider paymentBillWebServiceProvider, Provider invoiceWebServiceProvider) {
        this.paymentBillWebServiceProvider = paymentBillWebServiceProvider;
        this.invoiceWebServiceProvider = invoiceWebServiceProvider;
    }

    public static RepositoryModule_ProvideBillRepositoryFactory create(Provider paymentBillWebServiceProvider, Provider invoiceWebServiceProvider) {
        return new RepositoryModule_ProvideBillRepositoryFactory(paymentBillWebServiceProvider, invoiceWebServiceProvider);
    }

    /**
     * Static entry point for callers holding both services; the repository passes through Preconditions.checkNotNullFromProvides
     * before return.
     */
    public static BillRepository provideBillRepository(PaymentBillWebService paymentBillWebService, InvoiceWebService invoiceWebService) {
        BillRepository repository = RepositoryModule.INSTANCE.provideBillRepository(paymentBillWebService, invoiceWebService);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public BillRepository get() {
        // The payment provider is resolved before the invoice provider, following Java's
        // left-to-right argument evaluation.
        return provideBillRepository((PaymentBillWebService) this.paymentBillWebServiceProvider.get(), (InvoiceWebService) this.invoiceWebServiceProvider.get());
    }
}
