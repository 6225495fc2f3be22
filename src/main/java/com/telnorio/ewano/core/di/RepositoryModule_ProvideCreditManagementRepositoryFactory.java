/*
 * Supplies a CreditManagementRepository from three inputs: a CreditManagementWebService, a
 * CreditWebServices instance and a DataStoreHelper, each from its own Provider. get resolves them
 * in that order and passes them to the static provideCreditManagementRepository, which obtains the
 * repository from RepositoryModule.INSTANCE and throws NullPointerException if it is null.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.credit_managment.CreditManagementRepository;
import com.telnorio.ewano.core.data.source.remote.webService.CreditManagementWebService;
import com.telnorio.ewano.core.data.source.remote.webService.CreditWebServices;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideCreditManagementRepositoryFactory implements Factory {
    public final Provider creditManagementWebServiceProvider;
    public final Provider creditWebServicesProvider;
    public final Provider dataStoreHelperProvider;

    /**
     * The parameter order is management service, credit services, helper. It matches the field
     * order and is repeated in create, the static method and get. Since every slot is a raw
     * Provider, a misplaced argument compiles and only fails at the casts.
     */
    public RepositoryModule_ProvideCreditManagementRepositoryFactory(Provider creditManagementWebServiceProvider, Provider creditWebServicesProvider, Provider dataStoreHelperProvider) {
        this.creditManagementWebServiceProvider = creditManagementWebServiceProvider;
        this.creditWebServicesProvider = creditWebServicesProvider;
        this.dataStoreHelperProvider = dataStoreHelperProvider;
    }

    public static RepositoryModule_ProvideCreditManagementRepositoryFactory create(Provider creditManagementWebServiceProvider, Provider creditWebServicesProvider, Provider dataStoreHelperProvider) {
        return new RepositoryModule_ProvideCreditManagementRepositoryFactory(creditManagementWebServiceProvider, creditWebServicesProvider, dataStoreHelperProvider);
    }

    /**
     * Static entry point; the repository passes through Preconditions.checkNotNullFromProvides before return.
     */
    public static CreditManagementRepository provideCreditManagementRepository(CreditManagementWebService creditManagementWebService, CreditWebServices creditWebServices, DataStoreHelper dataStoreHelper) {
        CreditManagementRepository repository = RepositoryModule.INSTANCE.provideCreditManagementRepository(creditManagementWebService, creditWebServices, dataStoreHelper);
        // Stops a null from the module here, before it can be injected anywhere.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public CreditManagementRepository get() {
        // Each call pulls all three dependencies afresh; no value is kept.
        return provideCreditManagementRepository((CreditManagementWebService) this.creditManagementWebServiceProvider.get(), (CreditWebServices) this.creditWebServicesProvider.get(), (DataStoreHelper) this.dataStoreHelperProvider.get());
    }
}
