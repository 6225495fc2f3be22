/*
 * Supplies a TimeWebService. get() fetches a Retrofit.Builder from its provider and hands it to
 * provideTimeWebService, which asks NetworkModule.INSTANCE for the service.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.TimeWebService;

import dagger.internal.Factory;

public final class NetworkModule_ProvideTimeWebServiceFactory implements Factory {
    /**
     * Which of the module's Retrofit.Builder variants feeds this provider is decided where the
     * factory is created, not here.
     */
    public final Provider retrofitProvider;

    public NetworkModule_ProvideTimeWebServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideTimeWebServiceFactory create(Provider retrofitProvider) {
        return new NetworkModule_ProvideTimeWebServiceFactory(retrofitProvider);
    }

    public static TimeWebService provideTimeWebService(Retrofit.Builder retrofit) {
        TimeWebService service = NetworkModule.INSTANCE.provideTimeWebService(retrofit);
        // Runs the module's result through Preconditions.checkNotNullFromProvides before returning it unchanged.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public TimeWebService get() {
        // No caching: each call looks up the builder and invokes the module again.
        return provideTimeWebService((Retrofit.Builder) this.retrofitProvider.get());
    }
}
