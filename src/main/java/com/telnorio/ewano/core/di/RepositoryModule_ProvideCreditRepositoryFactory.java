package com.telnorio.ewano.core.di;

import inject.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.credit.CreditRepository;
import com.telnorio.ewano.core.data.source.remote.webService.CreditWebServices;

import dagger.internal.Factory;

/**
 * Supplies a CreditRepository built from CreditWebServices and a DataStoreHelper; the same pair
 * also feeds the close credit factory.
 */
public final class RepositoryModule_ProvideCreditRepositoryFactory implements Factory {
    public final Provider2 creditWebServicesProvider;
    public final Provider2 dataStoreHelperProvider;

    public RepositoryModule_ProvideCreditRepositoryFactory(Provider2 creditWebServicesProvider, Provider2 dataStoreHelperProvider) {
        this.creditWebServicesProvider = creditWebServicesProvider;
        this.dataStoreHelperProvider = dataStoreHelperProvider;
    }

    public static RepositoryModule_ProvideCreditRepositoryFactory create(Provider2 creditWebServicesProvider, Provider2 dataStoreHelperProvider) {
        return new RepositoryModule_ProvideCreditRepositoryFactory(creditWebServicesProvider, dataStoreHelperProvider);
    }

    /**
     * Static entry point taking the web services first, then the helper; the repository passes
     * through d_2.c before return.
     */
    public static CreditRepository provideCreditRepository(CreditWebServices creditWebServices, DataStoreHelper dataStoreHelper) {
        CreditRepository repository = RepositoryModule.INSTANCE.provideCreditRepository(creditWebServices, dataStoreHelper);
        d_2.c(repository);
        return repository;
    }

    /**
     * Both providers are queried on every call, web services before helper.
     */
    @Override
    public CreditRepository get() {
        return provideCreditRepository((CreditWebServices) this.creditWebServicesProvider.get(), (DataStoreHelper) this.dataStoreHelperProvider.get());
    }
}
