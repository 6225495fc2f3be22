/*
 * Supplies a PaymentTransferCardWebService. get() takes a Retrofit.Builder from retrofitProvider
 * and passes it to provideTransferByCardWebService, which obtains the service from
 * NetworkModule.INSTANCE.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.PaymentTransferCardWebService;

import dagger.internal.Factory;

public final class NetworkModule_ProvideTransferByCardWebServiceFactory implements Factory {
    /**
     * A raw Provider; get() casts its result to Retrofit.Builder.
     */
    public final Provider retrofitProvider;

    public NetworkModule_ProvideTransferByCardWebServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideTransferByCardWebServiceFactory create(Provider retrofitProvider) {
        return new NetworkModule_ProvideTransferByCardWebServiceFactory(retrofitProvider);
    }

    /**
     * The method and module call use TransferByCard while the returned type is
     * PaymentTransferCardWebService; this name must match the module method.
     */
    public static PaymentTransferCardWebService provideTransferByCardWebService(Retrofit.Builder retrofit) {
        PaymentTransferCardWebService service = NetworkModule.INSTANCE.provideTransferByCardWebService(retrofit);
        // Runs the module's result through Preconditions.checkNotNullFromProvides before returning it unchanged.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public PaymentTransferCardWebService get() {
        // Each call repeats the provider lookup and the module call; no instance is kept.
        return provideTransferByCardWebService((Retrofit.Builder) this.retrofitProvider.get());
    }
}
