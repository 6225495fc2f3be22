/*
 * Supplies a CashOutRepository for Dagger from a PaymentCashOutWebService held behind a Provider.
 * get resolves the service on each call and passes it to the static provideCashOutRepository,
 * which gets the repository from RepositoryModule.INSTANCE and throws NullPointerException if that
 * is null.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.payments.CashOutRepository;
import com.telnorio.ewano.core.data.source.remote.webService.PaymentCashOutWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideCashOutRepositoryFactory implements Factory {
    /**
     * Untyped Provider; its object is cast to PaymentCashOutWebService in get, so a mismatched
     * binding surfaces only there.
     */
    public final Provider paymentCashOutWebServiceProvider;

    public RepositoryModule_ProvideCashOutRepositoryFactory(Provider paymentCashOutWebServiceProvider) {
        this.paymentCashOutWebServiceProvider = paymentCashOutWebServiceProvider;
    }

    public static RepositoryModule_ProvideCashOutRepositoryFactory create(Provider paymentCashOutWebServiceProvider) {
        return new RepositoryModule_ProvideCashOutRepositoryFactory(paymentCashOutWebServiceProvider);
    }

    /**
     * Static entry point for callers holding the web service; the repository passes through Preconditions.checkNotNullFromProvides
     * before return.
     */
    public static CashOutRepository provideCashOutRepository(PaymentCashOutWebService paymentCashOutWebService) {
        CashOutRepository repository = RepositoryModule.INSTANCE.provideCashOutRepository(paymentCashOutWebService);
        // Returning the checked repository means get never hands Dagger a null.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public CashOutRepository get() {
        return provideCashOutRepository((PaymentCashOutWebService) this.paymentCashOutWebServiceProvider.get());
    }
}
