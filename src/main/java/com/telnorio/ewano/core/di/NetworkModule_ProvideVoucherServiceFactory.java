package com.telnorio.ewano.core.di;

import network.Retrofit;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.VoucherWebService;

import dagger.internal.Factory;

/**
 * Supplies a VoucherWebService from the injected Retrofit provider, asking the module anew on
 * every get call.
 */
public final class NetworkModule_ProvideVoucherServiceFactory implements Factory {
    public final Provider2 retrofitProvider;

    public NetworkModule_ProvideVoucherServiceFactory(Provider2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideVoucherServiceFactory create(Provider2 retrofitProvider) {
        return new NetworkModule_ProvideVoucherServiceFactory(retrofitProvider);
    }

    public static VoucherWebService provideVoucherService(Retrofit retrofit) {
        VoucherWebService service = NetworkModule.INSTANCE.provideVoucherService(retrofit);
        // Runs the module's result through d_2.c before returning it unchanged.
        d_2.c(service);
        return service;
    }

    @Override
    public VoucherWebService get() {
        return provideVoucherService((Retrofit) this.retrofitProvider.get());
    }
}
