/*
 * Connects the graph to a RefundWebService. NetworkModule.INSTANCE builds it from a
 * Retrofit.Builder that get() obtains from the stored provider and passes to the static method.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.RefundWebService;

import dagger.internal.Factory;

public final class NetworkModule_ProvideRefundAmountWebServiceFactory implements Factory {
    public final Provider retrofitProvider;

    public NetworkModule_ProvideRefundAmountWebServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideRefundAmountWebServiceFactory create(Provider retrofitProvider) {
        return new NetworkModule_ProvideRefundAmountWebServiceFactory(retrofitProvider);
    }

    /**
     * The method and module call say RefundAmount while the returned type is RefundWebService;
     * this name must match the module method.
     */
    public static RefundWebService provideRefundAmountWebService(Retrofit.Builder retrofit) {
        RefundWebService service = NetworkModule.INSTANCE.provideRefundAmountWebService(retrofit);
        // Runs the module's result through Preconditions.checkNotNullFromProvides before returning it unchanged.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public RefundWebService get() {
        // Each call makes a fresh builder lookup and a new module call; nothing is kept between
        // calls.
        return provideRefundAmountWebService((Retrofit.Builder) this.retrofitProvider.get());
    }
}
