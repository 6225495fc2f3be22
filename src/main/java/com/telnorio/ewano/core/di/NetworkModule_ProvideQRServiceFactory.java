/*
 * Supplies a QrWebService. get() takes a Retrofit.Builder from retrofitProvider and routes it
 * through provideQRService, which asks NetworkModule.INSTANCE for the service.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.QrWebService;

import dagger.internal.Factory;

public final class NetworkModule_ProvideQRServiceFactory implements Factory {
    public final Provider retrofitProvider;

    public NetworkModule_ProvideQRServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideQRServiceFactory create(Provider retrofitProvider) {
        return new NetworkModule_ProvideQRServiceFactory(retrofitProvider);
    }

    /**
     * Static, so callers that already hold a builder can skip the provider; a null from the module
     * ends in an exception rather than a null return.
     */
    public static QrWebService provideQRService(Retrofit.Builder retrofit) {
        QrWebService service = NetworkModule.INSTANCE.provideQRService(retrofit);
        // Runs the module's result through Preconditions.checkNotNullFromProvides before returning it unchanged.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public QrWebService get() {
        // Throws ClassCastException if the provider yields anything other than a Retrofit.Builder.
        return provideQRService((Retrofit.Builder) this.retrofitProvider.get());
    }
}
