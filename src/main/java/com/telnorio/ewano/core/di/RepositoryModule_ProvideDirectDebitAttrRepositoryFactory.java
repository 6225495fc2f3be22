package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.direct_debit.VellaRelAttrRepository;

import dagger.internal.Factory;

/**
 * Supplies a VellaRelAttrRepository built by RepositoryModule from a DataStoreHelper alone, with no
 * web service dependency.
 */
public final class RepositoryModule_ProvideDirectDebitAttrRepositoryFactory implements Factory {
    public final Provider dataStoreHelperProvider;

    public RepositoryModule_ProvideDirectDebitAttrRepositoryFactory(Provider dataStoreHelperProvider) {
        this.dataStoreHelperProvider = dataStoreHelperProvider;
    }

    public static RepositoryModule_ProvideDirectDebitAttrRepositoryFactory create(Provider dataStoreHelperProvider) {
        return new RepositoryModule_ProvideDirectDebitAttrRepositoryFactory(dataStoreHelperProvider);
    }

    /**
     * Static entry point for callers holding the helper; the repository passes through Preconditions.checkNotNullFromProvides
     * before return.
     */
    public static VellaRelAttrRepository provideDirectDebitAttrRepository(DataStoreHelper dataStoreHelper) {
        VellaRelAttrRepository repository = RepositoryModule.INSTANCE.provideDirectDebitAttrRepository(dataStoreHelper);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    /**
     * The provider is asked on every call, so caching depends on that provider.
     */
    @Override
    public VellaRelAttrRepository get() {
        return provideDirectDebitAttrRepository((DataStoreHelper) this.dataStoreHelperProvider.get());
    }
}
