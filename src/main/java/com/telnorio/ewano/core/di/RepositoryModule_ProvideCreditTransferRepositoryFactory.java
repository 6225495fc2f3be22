/*
 * Supplies a CreditTransferRepository for Dagger from a CreditTransferWebService behind a
 * Provider. get resolves the service on each call and hands it to the static
 * provideCreditTransferRepository, which delegates to RepositoryModule.INSTANCE and throws
 * NullPointerException if the module returns null.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.CreditTransferRepository;
import com.telnorio.ewano.core.data.source.remote.webService.CreditTransferWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideCreditTransferRepositoryFactory implements Factory {
    /**
     * Untyped Provider; the cast in get is the only point that checks it yields a
     * CreditTransferWebService.
     */
    public final Provider creditTransferWebServiceProvider;

    public RepositoryModule_ProvideCreditTransferRepositoryFactory(Provider creditTransferWebServiceProvider) {
        this.creditTransferWebServiceProvider = creditTransferWebServiceProvider;
    }

    public static RepositoryModule_ProvideCreditTransferRepositoryFactory create(Provider creditTransferWebServiceProvider) {
        return new RepositoryModule_ProvideCreditTransferRepositoryFactory(creditTransferWebServiceProvider);
    }

    /**
     * Static entry point for callers holding the web service; the repository passes through Preconditions.checkNotNullFromProvides
     * before return.
     */
    public static CreditTransferRepository provideCreditTransferRepository(CreditTransferWebService creditTransferWebService) {
        CreditTransferRepository repository = RepositoryModule.INSTANCE.provideCreditTransferRepository(creditTransferWebService);
        // Guarantees get never returns null: a null from the module ends here in a
        // NullPointerException.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public CreditTransferRepository get() {
        return provideCreditTransferRepository((CreditTransferWebService) this.creditTransferWebServiceProvider.get());
    }
}
