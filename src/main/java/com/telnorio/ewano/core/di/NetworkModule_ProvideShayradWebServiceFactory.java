package com.telnorio.ewano.core.di;

import network.Retrofit;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.ShayradWebService;

import dagger.internal.Factory;

/**
 * Supplies a ShayradWebService from the injected Retrofit provider, asking the module anew on
 * every get call.
 */
public final class NetworkModule_ProvideShayradWebServiceFactory implements Factory {
    public final Provider2 retrofitProvider;

    public NetworkModule_ProvideShayradWebServiceFactory(Provider2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideShayradWebServiceFactory create(Provider2 retrofitProvider) {
        return new NetworkModule_ProvideShayradWebServiceFactory(retrofitProvider);
    }

    public static ShayradWebService provideShayradWebService(Retrofit retrofit) {
        ShayradWebService service = NetworkModule.INSTANCE.provideShayradWebService(retrofit);
        // Runs the module's result through d_2.c before returning it unchanged.
        d_2.c(service);
        return service;
    }

    @Override
    public ShayradWebService get() {
        return provideShayradWebService((Retrofit) this.retrofitProvider.get());
    }
}
