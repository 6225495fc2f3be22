package com.telnorio.ewano.core.di;

import network.Retrofit;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.GalnoDexWebService;

import dagger.internal.Factory;

/**
 * Supplies a GalnoDexWebService; the method name spells it ThirdPartQr, and that spelling must
 * stay in step with the module method.
 */
public final class NetworkModule_ProvideThirdPartQrWebServiceFactory implements Factory {
    public final Provider2 retrofitProvider;

    public NetworkModule_ProvideThirdPartQrWebServiceFactory(Provider2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideThirdPartQrWebServiceFactory create(Provider2 retrofitProvider) {
        return new NetworkModule_ProvideThirdPartQrWebServiceFactory(retrofitProvider);
    }

    public static GalnoDexWebService provideThirdPartQrWebService(Retrofit retrofit) {
        GalnoDexWebService service = NetworkModule.INSTANCE.provideThirdPartQrWebService(retrofit);
        // Runs the module's result through d_2.c before returning it unchanged.
        d_2.c(service);
        return service;
    }

    @Override
    public GalnoDexWebService get() {
        return provideThirdPartQrWebService((Retrofit) this.retrofitProvider.get());
    }
}
