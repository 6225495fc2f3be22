package com.telnorio.ewano.core.di;

import network.Retrofit;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.TopUpPackagesWebService;

import dagger.internal.Factory;

/**
 * Supplies a TopUpPackagesWebService from the injected Retrofit provider, asking the module anew
 * on every get call.
 */
public final class NetworkModule_ProvideTopUpPackagesWebServiceFactory implements Factory {
    public final Provider2 retrofitProvider;

    public NetworkModule_ProvideTopUpPackagesWebServiceFactory(Provider2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideTopUpPackagesWebServiceFactory create(Provider2 retrofitProvider) {
        return new NetworkModule_ProvideTopUpPackagesWebServiceFactory(retrofitProvider);
    }

    public static TopUpPackagesWebService provideTopUpPackagesWebService(Retrofit retrofit) {
        TopUpPackagesWebService service = NetworkModule.INSTANCE.provideTopUpPackagesWebService(retrofit);
        // Runs the module's result through d_2.c before returning it unchanged.
        d_2.c(service);
        return service;
    }

    @Override
    public TopUpPackagesWebService get() {
        return provideTopUpPackagesWebService((Retrofit) this.retrofitProvider.get());
    }
}
