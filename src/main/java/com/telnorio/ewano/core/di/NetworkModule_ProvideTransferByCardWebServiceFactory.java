package com.telnorio.ewano.core.di;

import network.Retrofit;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.PaymentTransferCardWebService;

import dagger.internal.Factory;

/**
 * The provider method is named for transfer by card, but the type it returns is
 * PaymentTransferCardWebService.
 */
public final class NetworkModule_ProvideTransferByCardWebServiceFactory implements Factory {
    public final Provider2 retrofitProvider;

    public NetworkModule_ProvideTransferByCardWebServiceFactory(Provider2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideTransferByCardWebServiceFactory create(Provider2 retrofitProvider) {
        return new NetworkModule_ProvideTransferByCardWebServiceFactory(retrofitProvider);
    }

    public static PaymentTransferCardWebService provideTransferByCardWebService(Retrofit retrofit) {
        PaymentTransferCardWebService service = NetworkModule.INSTANCE.provideTransferByCardWebService(retrofit);
        // Runs the module's result through d_2.c before returning it unchanged.
        d_2.c(service);
        return service;
    }

    @Override
    public PaymentTransferCardWebService get() {
        return provideTransferByCardWebService((Retrofit) this.retrofitProvider.get());
    }
}
