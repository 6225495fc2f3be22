/*
 * Hands a ShayradWebService to the graph. get() fetches a Retrofit.Builder from the provider and
 * passes it to the static method, which asks NetworkModule.INSTANCE for the service.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.ShayradWebService;

import dagger.internal.Factory;

public final class NetworkModule_ProvideShayradWebServiceFactory implements Factory {
    public final Provider retrofitProvider;

    public NetworkModule_ProvideShayradWebServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideShayradWebServiceFactory create(Provider retrofitProvider) {
        return new NetworkModule_ProvideShayradWebServiceFactory(retrofitProvider);
    }

    /**
     * Usable without a factory instance when a builder is already at hand.
     */
    public static ShayradWebService provideShayradWebService(Retrofit.Builder retrofit) {
        ShayradWebService service = NetworkModule.INSTANCE.provideShayradWebService(retrofit);
        // Runs the module's result through Preconditions.checkNotNullFromProvides before returning it unchanged.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public ShayradWebService get() {
        // A fresh provider lookup and module call happen on every get(); no instance is cached.
        return provideShayradWebService((Retrofit.Builder) this.retrofitProvider.get());
    }
}
