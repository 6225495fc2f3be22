/*
 * Supplies a CreditRepository from a CreditWebServices instance and a DataStoreHelper, each behind
 * its own Provider. get resolves both and passes them to the static provideCreditRepository, which
 * delegates to RepositoryModule.INSTANCE and raises NullPointerException on a null result.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.credit.CreditRepository;
import com.telnorio.ewano.core.data.source.remote.webService.CreditWebServices;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideCreditRepositoryFactory implements Factory {
    /**
     * Raw Provider checked only by the cast to CreditWebServices in get.
     */
    public final Provider creditWebServicesProvider;
    public final Provider dataStoreHelperProvider;

    /**
     * Web services come first and the helper second, in the constructor, create, the static method
     * and get alike.
     */
    public RepositoryModule_ProvideCreditRepositoryFactory(Provider creditWebServicesProvider, Provider dataStoreHelperProvider) {
        this.creditWebServicesProvider = creditWebServicesProvider;
        this.dataStoreHelperProvider = dataStoreHelperProvider;
    }

    public static RepositoryModule_ProvideCreditRepositoryFactory create(Provider creditWebServicesProvider, Provider dataStoreHelperProvider) {
        return new RepositoryModule_ProvideCreditRepositoryFactory(creditWebServicesProvider, dataStoreHelperProvider);
    }

    /**
     * Static entry point taking the web services first, then the helper; the repository passes
     * through Preconditions.checkNotNullFromProvides before return.
     */
    public static CreditRepository provideCreditRepository(CreditWebServices creditWebServices, DataStoreHelper dataStoreHelper) {
        CreditRepository repository = RepositoryModule.INSTANCE.provideCreditRepository(creditWebServices, dataStoreHelper);
        // The returned reference is ignored because repository already holds it.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public CreditRepository get() {
        // Both providers are queried on every call.
        return provideCreditRepository((CreditWebServices) this.creditWebServicesProvider.get(), (DataStoreHelper) this.dataStoreHelperProvider.get());
    }
}
