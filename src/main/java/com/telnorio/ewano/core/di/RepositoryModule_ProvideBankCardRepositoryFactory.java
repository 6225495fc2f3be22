/*
 * Supplies a BankCardRepository from three inputs: a BankCardWebService, a ConfigSharedUseCase and
 * a DataStoreHelper. get() reads each one from its own provider, casts it, and passes all three to
 * the static method. That method calls RepositoryModule.INSTANCE.provideBankCardRepository and
 * null-checks the result. Unlike the auth factory, this one also depends on a use case from the
 * domain package.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepository;
import com.telnorio.ewano.core.data.source.remote.webService.BankCardWebService;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideBankCardRepositoryFactory implements Factory {
    /**
     * The three providers are stored in the order they are passed to the module.
     */
    public final Provider bankCardWebServiceProvider;
    public final Provider configSharedUseCaseProvider;
    public final Provider helperProvider;

    public RepositoryModule_ProvideBankCardRepositoryFactory(Provider bankCardWebServiceProvider, Provider configSharedUseCaseProvider, Provider helperProvider) {
        this.bankCardWebServiceProvider = bankCardWebServiceProvider;
        this.configSharedUseCaseProvider = configSharedUseCaseProvider;
        this.helperProvider = helperProvider;
    }

    public static RepositoryModule_ProvideBankCardRepositoryFactory create(Provider bankCardWebServiceProvider, Provider configSharedUseCaseProvider, Provider helperProvider) {
        return new RepositoryModule_ProvideBankCardRepositoryFactory(bankCardWebServiceProvider, configSharedUseCaseProvider, helperProvider);
    }

    public static BankCardRepository provideBankCardRepository(BankCardWebService bankCardWebService, ConfigSharedUseCase configSharedUseCase, DataStoreHelper dataStoreHelper) {
        BankCardRepository repository = RepositoryModule.INSTANCE.provideBankCardRepository(bankCardWebService, configSharedUseCase, dataStoreHelper);
        // Throws NullPointerException if the module returns null, so dependants never get a null
        // repository.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public BankCardRepository get() {
        // Each call runs all three lookups and the module again; this factory caches no
        // repository.
        return provideBankCardRepository((BankCardWebService) this.bankCardWebServiceProvider.get(), (ConfigSharedUseCase) this.configSharedUseCaseProvider.get(), (DataStoreHelper) this.helperProvider.get());
    }
}
