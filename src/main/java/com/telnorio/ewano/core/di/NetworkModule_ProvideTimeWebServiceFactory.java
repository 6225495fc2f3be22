package com.telnorio.ewano.core.di;

import network.Retrofit;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.TimeWebService;

import dagger.internal.Factory;

/**
 * Supplies a TimeWebService from whichever Retrofit the injected provider returns, asking the
 * module anew on every get call.
 */
public final class NetworkModule_ProvideTimeWebServiceFactory implements Factory {
    public final Provider2 retrofitProvider;

    public NetworkModule_ProvideTimeWebServiceFactory(Provider2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideTimeWebServiceFactory create(Provider2 retrofitProvider) {
        return new NetworkModule_ProvideTimeWebServiceFactory(retrofitProvider);
    }

    public static TimeWebService provideTimeWebService(Retrofit retrofit) {
        TimeWebService service = NetworkModule.INSTANCE.provideTimeWebService(retrofit);
        // Runs the module's result through d_2.c before returning it unchanged.
        d_2.c(service);
        return service;
    }

    @Override
    public TimeWebService get() {
        return provideTimeWebService((Retrofit) this.retrofitProvider.get());
    }
}
