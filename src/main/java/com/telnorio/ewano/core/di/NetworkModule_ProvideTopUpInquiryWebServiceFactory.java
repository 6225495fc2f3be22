/*
 * Supplies a TopUpInquiryWebService. get() takes a Retrofit.Builder from retrofitProvider and
 * routes it through provideTopUpInquiryWebService to NetworkModule.INSTANCE.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.TopUpInquiryWebService;

import dagger.internal.Factory;

public final class NetworkModule_ProvideTopUpInquiryWebServiceFactory implements Factory {
    /**
     * A raw Provider; get() casts its result to Retrofit.Builder.
     */
    public final Provider retrofitProvider;

    public NetworkModule_ProvideTopUpInquiryWebServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideTopUpInquiryWebServiceFactory create(Provider retrofitProvider) {
        return new NetworkModule_ProvideTopUpInquiryWebServiceFactory(retrofitProvider);
    }

    /**
     * Static, so the service can be built from a builder already at hand, bypassing the provider.
     */
    public static TopUpInquiryWebService provideTopUpInquiryWebService(Retrofit.Builder retrofit) {
        TopUpInquiryWebService service = NetworkModule.INSTANCE.provideTopUpInquiryWebService(retrofit);
        // Runs the module's result through Preconditions.checkNotNullFromProvides before returning it unchanged.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public TopUpInquiryWebService get() {
        // Every call repeats the lookup and the module call; nothing is cached in this factory.
        return provideTopUpInquiryWebService((Retrofit.Builder) this.retrofitProvider.get());
    }
}
