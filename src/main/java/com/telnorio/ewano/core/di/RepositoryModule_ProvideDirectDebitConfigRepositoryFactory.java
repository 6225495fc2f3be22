/*
 * Supplies a DirectDebitConfigRepository built from a DataStoreHelper alone, with no web service.
 * get resolves the helper from its Provider and passes it to the static
 * provideDirectDebitConfigRepository, which delegates to RepositoryModule.INSTANCE and throws
 * NullPointerException on a null result.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitConfigRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideDirectDebitConfigRepositoryFactory implements Factory {
    /**
     * Raw Provider whose value is cast to DataStoreHelper in get.
     */
    public final Provider dataStoreHelperProvider;

    public RepositoryModule_ProvideDirectDebitConfigRepositoryFactory(Provider dataStoreHelperProvider) {
        this.dataStoreHelperProvider = dataStoreHelperProvider;
    }

    public static RepositoryModule_ProvideDirectDebitConfigRepositoryFactory create(Provider dataStoreHelperProvider) {
        return new RepositoryModule_ProvideDirectDebitConfigRepositoryFactory(dataStoreHelperProvider);
    }

    /**
     * Static entry point for callers holding the helper; the repository passes through Preconditions.checkNotNullFromProvides
     * before return.
     */
    public static DirectDebitConfigRepository provideDirectDebitConfigRepository(DataStoreHelper dataStoreHelper) {
        DirectDebitConfigRepository repository = RepositoryModule.INSTANCE.provideDirectDebitConfigRepository(dataStoreHelper);
        // The check's return value is unused; it serves only to fail fast on null.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public DirectDebitConfigRepository get() {
        // Resolved anew on each call.
        return provideDirectDebitConfigRepository((DataStoreHelper) this.dataStoreHelperProvider.get());
    }
}
