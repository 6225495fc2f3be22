package com.telnorio.ewano.core.di;

import network.Retrofit;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.TopUpRechargeWebService;

import dagger.internal.Factory;

/**
 * Supplies a TopUpRechargeWebService from the injected Retrofit provider, asking the module anew
 * on every get call.
 */
public final class NetworkModule_ProvideTopUpRechargeWebServiceFactory implements Factory {
    public final Provider2 retrofitProvider;

    public NetworkModule_ProvideTopUpRechargeWebServiceFactory(Provider2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideTopUpRechargeWebServiceFactory create(Provider2 retrofitProvider) {
        return new NetworkModule_ProvideTopUpRechargeWebServiceFactory(retrofitProvider);
    }

    public static TopUpRechargeWebService provideTopUpRechargeWebService(Retrofit retrofit) {
        TopUpRechargeWebService service = NetworkModule.INSTANCE.provideTopUpRechargeWebService(retrofit);
        // Runs the module's result through d_2.c before returning it unchanged.
        d_2.c(service);
        return service;
    }

    @Override
    public TopUpRechargeWebService get() {
        return provideTopUpRechargeWebService((Retrofit) this.retrofitProvider.get());
    }
}
