package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.credit.PrileRaRepository;
import com.telnorio.ewano.core.data.source.remote.webService.CreditWebServices;

import dagger.internal.Factory;

/**
 * Supplies a PrileRaRepository built from CreditWebServices and a DataStoreHelper; the same
 * web services type also feeds the credit and credit management factories.
 */
public final class RepositoryModule_ProvidePrileRaRepositoryFactory implements Factory {
    public final Provider creditWebServicesProvider;
    public final Provider dataStoreHelperProvider;

    public RepositoryModule_ProvidePrileRaRepositoryFactory(Provider creditWebServicesProvider, Provider dataStoreHelperProvider) {
        this.creditWebServicesProvider = creditWebServicesProvider;
        this.dataStoreHelperProvider = dataStoreHelperProvider;
    }

    public static RepositoryModule_ProvidePrileRaRepositoryFactory create(Provider creditWebServicesProvider, Provider dataStoreHelperProvider) {
        return new RepositoryModule_ProvidePrileRaRepositoryFactory(creditWebServicesProvider, dataStoreHelperProvider);
    }

    /**
     * Static entry point taking the web services first, then the helper; the repository passes
     * through Preconditions.checkNotNullFromProvides before return.
     */
    public static PrileRaRepository providePrileRaRepository(CreditWebServices creditWebServices, DataStoreHelper dataStoreHelper) {
        PrileRaRepository repository = RepositoryModule.INSTANCE.providePrileRaRepository(creditWebServices, dataStoreHelper);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    /**
     * Both providers are queried on every call, web services before helper.
     */
    @Override
    public PrileRaRepository get() {
        return providePrileRaRepository((CreditWebServices) this.creditWebServicesProvider.get(), (DataStoreHelper) this.dataStoreHelperProvider.get());
    }
}
