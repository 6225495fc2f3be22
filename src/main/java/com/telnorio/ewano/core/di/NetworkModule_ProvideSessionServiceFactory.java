/*
 * Supplies a SessionWebService. get() takes a Retrofit.Builder from retrofitProvider, and
 * provideSessionService turns it into the service through NetworkModule.INSTANCE.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.SessionWebService;

import dagger.internal.Factory;

public final class NetworkModule_ProvideSessionServiceFactory implements Factory {
    /**
     * Which builder arrives here is decided by the code that wires this factory into the graph,
     * not by this class.
     */
    public final Provider retrofitProvider;

    public NetworkModule_ProvideSessionServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideSessionServiceFactory create(Provider retrofitProvider) {
        return new NetworkModule_ProvideSessionServiceFactory(retrofitProvider);
    }

    public static SessionWebService provideSessionService(Retrofit.Builder retrofit) {
        SessionWebService service = NetworkModule.INSTANCE.provideSessionService(retrofit);
        // Runs the module's result through Preconditions.checkNotNullFromProvides before returning it unchanged.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public SessionWebService get() {
        // The cast throws ClassCastException if the provider yields something other than a
        // Builder; each call repeats the module call.
        return provideSessionService((Retrofit.Builder) this.retrofitProvider.get());
    }
}
