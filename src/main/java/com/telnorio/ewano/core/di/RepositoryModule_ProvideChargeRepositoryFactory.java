/*
 * Supplies a TopUpRepository, under the provideChargeRepository name, from a
 * TopUpRechargeWebService and a ConfirmWebService, each held behind a Provider. get resolves both,
 * then the static provideChargeRepository passes them to RepositoryModule.INSTANCE and raises
 * NullPointerException on a null result.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.topUp.TopUpRepository;
import com.telnorio.ewano.core.data.source.remote.webService.ConfirmWebService;
import com.telnorio.ewano.core.data.source.remote.webService.TopUpRechargeWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideChargeRepositoryFactory implements Factory {
    public final Provider confirmWebServiceProvider;
    public final Provider topUpRechargeWebServiceProvider;

    /**
     * Takes the recharge provider first and the confirm provider second, the reverse of the field
     * declarations. create and the static method use the same order, and because both parameters
     * are raw Provider, a swap is caught only by the casts in get.
     */
    public RepositoryModule_ProvideChargeRepositoryFactory(Provider topUpRechargeWebServiceProvider, Provider confirmWebServiceProvider) {
        this.topUpRechargeWebServiceProvider = topUpRechargeWebServiceProvider;
        this.confirmWebServiceProvider = confirmWebServiceProvider;
    }

    public static RepositoryModule_ProvideChargeRepositoryFactory create(Provider topUpRechargeWebServiceProvider, Provider confirmWebServiceProvider) {
        return new RepositoryModule_ProvideChargeRepositoryFactory(topUpRechargeWebServiceProvider, confirmWebServiceProvider);
    }

    /**
     * Static entry point for callers holding both services; the repository passes through Preconditions.checkNotNullFromProvides
     * before return.
     */
    public static TopUpRepository provideChargeRepository(TopUpRechargeWebService topUpRechargeWebService, ConfirmWebService confirmWebService) {
        TopUpRepository repository = RepositoryModule.INSTANCE.provideChargeRepository(topUpRechargeWebService, confirmWebService);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public TopUpRepository get() {
        // The recharge service is resolved before the confirm service.
        return provideChargeRepository((TopUpRechargeWebService) this.topUpRechargeWebServiceProvider.get(), (ConfirmWebService) this.confirmWebServiceProvider.get());
    }
}
