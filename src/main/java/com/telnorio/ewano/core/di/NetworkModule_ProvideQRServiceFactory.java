package com.telnorio.ewano.core.di;

import network.Retrofit;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.QrWebService;

import dagger.internal.Factory;

/**
 * Supplies a QrWebService from the injected Retrofit provider, asking the module anew on every get
 * call.
 */
public final class NetworkModule_ProvideQRServiceFactory implements Factory {
    public final Provider2 retrofitProvider;

    public NetworkModule_ProvideQRServiceFactory(Provider2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideQRServiceFactory create(Provider2 retrofitProvider) {
        return new NetworkModule_ProvideQRServiceFactory(retrofitProvider);
    }

    public static QrWebService provideQRService(Retrofit retrofit) {
        QrWebService service = NetworkModule.INSTANCE.provideQRService(retrofit);
        // Runs the module's result through d_2.c before returning it unchanged.
        d_2.c(service);
        return service;
    }

    @Override
    public QrWebService get() {
        return provideQRService((Retrofit) this.retrofitProvider.get());
    }
}
