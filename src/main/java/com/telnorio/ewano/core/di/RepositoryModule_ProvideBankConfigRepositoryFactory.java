package com.telnorio.ewano.core.di;

import inject.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.bank.BankConfigRepository;

import dagger.internal.Factory;

/**
 * Supplies a BankConfigRepository built by RepositoryModule from a DataStoreHelper taken from the
 * provider on each get call.
 */
public final class RepositoryModule_ProvideBankConfigRepositoryFactory implements Factory {
    public final Provider2 dataStoreHelperProvider;

    public RepositoryModule_ProvideBankConfigRepositoryFactory(Provider2 dataStoreHelperProvider) {
        this.dataStoreHelperProvider = dataStoreHelperProvider;
    }

    public static RepositoryModule_ProvideBankConfigRepositoryFactory create(Provider2 dataStoreHelperProvider) {
        return new RepositoryModule_ProvideBankConfigRepositoryFactory(dataStoreHelperProvider);
    }

    /**
     * Static entry point, so callers holding a DataStoreHelper can build the repository without a
     * factory instance; the result passes through d_2.c before return.
     */
    public static BankConfigRepository provideBankConfigRepository(DataStoreHelper dataStoreHelper) {
        BankConfigRepository repository = RepositoryModule.INSTANCE.provideBankConfigRepository(dataStoreHelper);
        d_2.c(repository);
        return repository;
    }

    /**
     * Each call asks the provider again, so any caching depends on that provider.
     */
    @Override
    public BankConfigRepository get() {
        return provideBankConfigRepository((DataStoreHelper) this.dataStoreHelperProvider.get());
    }
}
