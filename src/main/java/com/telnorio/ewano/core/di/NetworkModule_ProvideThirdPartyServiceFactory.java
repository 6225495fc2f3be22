package com.telnorio.ewano.core.di;

import network.Retrofit;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.ThirdPartyWebService;

import dagger.internal.Factory;

/**
 * Supplies a ThirdPartyWebService from the injected Retrofit provider, asking the module anew on
 * every get call.
 */
public final class NetworkModule_ProvideThirdPartyServiceFactory implements Factory {
    public final Provider2 retrofitProvider;

    public NetworkModule_ProvideThirdPartyServiceFactory(Provider2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideThirdPartyServiceFactory create(Provider2 retrofitProvider) {
        return new NetworkModule_ProvideThirdPartyServiceFactory(retrofitProvider);
    }

    public static ThirdPartyWebService provideThirdPartyService(Retrofit retrofit) {
        ThirdPartyWebService service = NetworkModule.INSTANCE.provideThirdPartyService(retrofit);
        // Runs the module's result through d_2.c before returning it unchanged.
        d_2.c(service);
        return service;
    }

    @Override
    public ThirdPartyWebService get() {
        return provideThirdPartyService((Retrofit) this.retrofitProvider.get());
    }
}
