/*
 * Supplies a CharityRepository from a CharityWebService and a DataStoreHelper, each behind its own
 * Provider. get resolves the service, then the helper, and passes both to the static
 * provideCharityRepository, which delegates to RepositoryModule.INSTANCE and rejects a null result
 * with a NullPointerException.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.charity.CharityRepository;
import com.telnorio.ewano.core.data.source.remote.webService.CharityWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideCharityRepositoryFactory implements Factory {
    /**
     * Both fields are raw Provider, so only the casts in get enforce that this one yields a
     * CharityWebService and the other a DataStoreHelper.
     */
    public final Provider charityWebServiceProvider;
    public final Provider dataStoreHelperProvider;

    public RepositoryModule_ProvideCharityRepositoryFactory(Provider charityWebServiceProvider, Provider dataStoreHelperProvider) {
        this.charityWebServiceProvider = charityWebServiceProvider;
        this.dataStoreHelperProvider = dataStoreHelperProvider;
    }

    public static RepositoryModule_ProvideCharityRepositoryFactory create(Provider charityWebServiceProvider, Provider dataStoreHelperProvider) {
        return new RepositoryModule_ProvideCharityRepositoryFactory(charityWebServiceProvider, dataStoreHelperProvider);
    }

    /**
     * Static entry point taking the web service first, then the helper; the repository passes
     * through Preconditions.checkNotNullFromProvides before return.
     */
    public static CharityRepository provideCharityRepository(CharityWebService charityWebService, DataStoreHelper dataStoreHelper) {
        CharityRepository repository = RepositoryModule.INSTANCE.provideCharityRepository(charityWebService, dataStoreHelper);
        // The check's return value is unused; it matters only for the exception on null.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public CharityRepository get() {
        // Fresh values are pulled from both providers on every call.
        return provideCharityRepository((CharityWebService) this.charityWebServiceProvider.get(), (DataStoreHelper) this.dataStoreHelperProvider.get());
    }
}
