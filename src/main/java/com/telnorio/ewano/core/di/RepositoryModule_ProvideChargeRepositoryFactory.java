package com.telnorio.ewano.core.di;

import inject.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.repository.topUp.TopUpRepository;
import com.telnorio.ewano.core.data.source.remote.webService.ConfirmWebService;
import com.telnorio.ewano.core.data.source.remote.webService.TopUpRechargeWebService;

import dagger.internal.Factory;

/**
 * Supplies a TopUpRepository, named Charge here, built by RepositoryModule from a
 * TopUpRechargeWebService and a ConfirmWebService.
 */
public final class RepositoryModule_ProvideChargeRepositoryFactory implements Factory {
    public final Provider2 confirmWebServiceProvider;
    public final Provider2 topUpRechargeWebServiceProvider;

    /**
     * Arguments come top-up first, then confirm, the reverse of the field declarations; create and
     * provideChargeRepository share this order.
     */
    public RepositoryModule_ProvideChargeRepositoryFactory(Provider2 topUpRechargeWebServiceProvider, Provider2 confirmWebServiceProvider) {
        this.topUpRechargeWebServiceProvider = topUpRechargeWebServiceProvider;
        this.confirmWebServiceProvider = confirmWebServiceProvider;
    }

    public static RepositoryModule_ProvideChargeRepositoryFactory create(Provider2 topUpRechargeWebServiceProvider, Provider2 confirmWebServiceProvider) {
        return new RepositoryModule_ProvideChargeRepositoryFactory(topUpRechargeWebServiceProvider, confirmWebServiceProvider);
    }

    /**
     * Static entry point for callers holding both services; the repository passes through d_2.c
     * before return.
     */
    public static TopUpRepository provideChargeRepository(TopUpRechargeWebService topUpRechargeWebService, ConfirmWebService confirmWebService) {
        TopUpRepository repository = RepositoryModule.INSTANCE.provideChargeRepository(topUpRechargeWebService, confirmWebService);
        d_2.c(repository);
        return repository;
    }

    /**
     * Both providers are queried on every call, top-up service first.
     */
    @Override
    public TopUpRepository get() {
        return provideChargeRepository((TopUpRechargeWebService) this.topUpRechargeWebServiceProvider.get(), (ConfirmWebService) this.confirmWebServiceProvider.get());
    }
}
