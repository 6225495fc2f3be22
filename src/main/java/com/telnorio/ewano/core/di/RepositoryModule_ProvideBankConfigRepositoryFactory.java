/*
 * Builds a BankConfigRepository for Dagger from a DataStoreHelper supplied through a Provider. get
 * pulls the helper from the provider and hands it to the static provideBankConfigRepository, which
 * asks RepositoryModule.INSTANCE for the repository and rejects a null result.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.bank.BankConfigRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideBankConfigRepositoryFactory implements Factory {
    /**
     * Raw Provider whose value is cast to DataStoreHelper in get, so a provider of another type
     * fails there with ClassCastException, not when the factory is constructed.
     */
    public final Provider dataStoreHelperProvider;

    public RepositoryModule_ProvideBankConfigRepositoryFactory(Provider dataStoreHelperProvider) {
        this.dataStoreHelperProvider = dataStoreHelperProvider;
    }

    public static RepositoryModule_ProvideBankConfigRepositoryFactory create(Provider dataStoreHelperProvider) {
        return new RepositoryModule_ProvideBankConfigRepositoryFactory(dataStoreHelperProvider);
    }

    /**
     * Static entry point, so callers holding a DataStoreHelper can build the repository without a
     * factory instance; the result passes through Preconditions.checkNotNullFromProvides before return.
     */
    public static BankConfigRepository provideBankConfigRepository(DataStoreHelper dataStoreHelper) {
        BankConfigRepository repository = RepositoryModule.INSTANCE.provideBankConfigRepository(dataStoreHelper);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public BankConfigRepository get() {
        // Resolves the helper on every call and keeps no result, so whether callers share one
        // repository depends on the provider and the module, not on this class.
        return provideBankConfigRepository((DataStoreHelper) this.dataStoreHelperProvider.get());
    }
}
