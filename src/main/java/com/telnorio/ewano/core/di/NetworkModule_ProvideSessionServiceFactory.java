package com.telnorio.ewano.core.di;

import network.Retrofit;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.SessionWebService;

import dagger.internal.Factory;

/**
 * Supplies a SessionWebService from the injected Retrofit provider, asking the module anew on
 * every get call.
 */
public final class NetworkModule_ProvideSessionServiceFactory implements Factory {
    public final Provider2 retrofitProvider;

    public NetworkModule_ProvideSessionServiceFactory(Provider2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideSessionServiceFactory create(Provider2 retrofitProvider) {
        return new NetworkModule_ProvideSessionServiceFactory(retrofitProvider);
    }

    public static SessionWebService provideSessionService(Retrofit retrofit) {
        SessionWebService service = NetworkModule.INSTANCE.provideSessionService(retrofit);
        // Runs the module's result through d_2.c before returning it unchanged.
        d_2.c(service);
        return service;
    }

    @Override
    public SessionWebService get() {
        return provideSessionService((Retrofit) this.retrofitProvider.get());
    }
}
