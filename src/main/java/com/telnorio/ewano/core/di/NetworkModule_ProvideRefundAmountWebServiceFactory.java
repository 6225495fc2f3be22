package com.telnorio.ewano.core.di;

import network.Retrofit;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.RefundWebService;

import dagger.internal.Factory;

/**
 * Supplies a RefundWebService from the injected Retrofit provider; the refund-amount name comes
 * from the module method it delegates to.
 */
public final class NetworkModule_ProvideRefundAmountWebServiceFactory implements Factory {
    public final Provider2 retrofitProvider;

    public NetworkModule_ProvideRefundAmountWebServiceFactory(Provider2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideRefundAmountWebServiceFactory create(Provider2 retrofitProvider) {
        return new NetworkModule_ProvideRefundAmountWebServiceFactory(retrofitProvider);
    }

    public static RefundWebService provideRefundAmountWebService(Retrofit retrofit) {
        RefundWebService service = NetworkModule.INSTANCE.provideRefundAmountWebService(retrofit);
        // Runs the module's result through d_2.c before returning it unchanged.
        d_2.c(service);
        return service;
    }

    @Override
    public RefundWebService get() {
        return provideRefundAmountWebService((Retrofit) this.retrofitProvider.get());
    }
}
