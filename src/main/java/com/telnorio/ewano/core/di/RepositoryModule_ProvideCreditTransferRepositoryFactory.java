package com.telnorio.ewano.core.di;

import inject.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.repository.CreditTransferRepository;
import com.telnorio.ewano.core.data.source.remote.webService.CreditTransferWebService;

import dagger.internal.Factory;

/**
 * Supplies a CreditTransferRepository, found in the repository root package rather than a
 * subpackage, from a CreditTransferWebService read on each get call.
 */
public final class RepositoryModule_ProvideCreditTransferRepositoryFactory implements Factory {
    public final Provider2 creditTransferWebServiceProvider;

    public RepositoryModule_ProvideCreditTransferRepositoryFactory(Provider2 creditTransferWebServiceProvider) {
        this.creditTransferWebServiceProvider = creditTransferWebServiceProvider;
    }

    public static RepositoryModule_ProvideCreditTransferRepositoryFactory create(Provider2 creditTransferWebServiceProvider) {
        return new RepositoryModule_ProvideCreditTransferRepositoryFactory(creditTransferWebServiceProvider);
    }

    /**
     * Static entry point for callers holding the web service; the repository passes through d_2.c
     * before return.
     */
    public static CreditTransferRepository provideCreditTransferRepository(CreditTransferWebService creditTransferWebService) {
        CreditTransferRepository repository = RepositoryModule.INSTANCE.provideCreditTransferRepository(creditTransferWebService);
        d_2.c(repository);
        return repository;
    }

    /**
     * The provider is asked on every call, so caching depends on that provider.
     */
    @Override
    public CreditTransferRepository get() {
        return provideCreditTransferRepository((CreditTransferWebService) this.creditTransferWebServiceProvider.get());
    }
}
