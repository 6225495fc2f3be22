package com.telnorio.ewano.core.di;

import network.Retrofit;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.TopUpInquiryWebService;

import dagger.internal.Factory;

/**
 * Supplies a TopUpInquiryWebService from the injected Retrofit provider, asking the module anew on
 * every get call.
 */
public final class NetworkModule_ProvideTopUpInquiryWebServiceFactory implements Factory {
    public final Provider2 retrofitProvider;

    public NetworkModule_ProvideTopUpInquiryWebServiceFactory(Provider2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideTopUpInquiryWebServiceFactory create(Provider2 retrofitProvider) {
        return new NetworkModule_ProvideTopUpInquiryWebServiceFactory(retrofitProvider);
    }

    public static TopUpInquiryWebService provideTopUpInquiryWebService(Retrofit retrofit) {
        TopUpInquiryWebService service = NetworkModule.INSTANCE.provideTopUpInquiryWebService(retrofit);
        // Runs the module's result through d_2.c before returning it unchanged.
        d_2.c(service);
        return service;
    }

    @Override
    public TopUpInquiryWebService get() {
        return provideTopUpInquiryWebService((Retrofit) this.retrofitProvider.get());
    }
}
