package com.telnorio.ewano.core.di;

import network.Retrofit;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.ProfileWebService;

import dagger.internal.Factory;

/**
 * Supplies a ProfileWebService built from whichever Retrofit the injected provider returns; each
 * get call asks the module again, so any caching must come from the surrounding scope.
 */
public final class NetworkModule_ProvideProfileServiceFactory implements Factory {
    public final Provider2 retrofitProvider;

    public NetworkModule_ProvideProfileServiceFactory(Provider2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideProfileServiceFactory create(Provider2 retrofitProvider) {
        return new NetworkModule_ProvideProfileServiceFactory(retrofitProvider);
    }

    public static ProfileWebService provideProfileService(Retrofit retrofit) {
        ProfileWebService service = NetworkModule.INSTANCE.provideProfileService(retrofit);
        // The module's result passes through d_2.c before being handed out; callers receive
        // exactly that instance.
        d_2.c(service);
        return service;
    }

    @Override
    public ProfileWebService get() {
        return provideProfileService((Retrofit) this.retrofitProvider.get());
    }
}
