/*
 * Supplies a ProfileWebService to the dependency graph. get() pulls a Retrofit.Builder from the
 * stored provider, and the static provideProfileService hands it to NetworkModule.INSTANCE and
 * null-checks the result.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.ProfileWebService;

import dagger.internal.Factory;

public final class NetworkModule_ProvideProfileServiceFactory implements Factory {
    /**
     * Source of the Retrofit.Builder; it is a raw Provider, so get() casts whatever it yields.
     */
    public final Provider retrofitProvider;

    public NetworkModule_ProvideProfileServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideProfileServiceFactory create(Provider retrofitProvider) {
        return new NetworkModule_ProvideProfileServiceFactory(retrofitProvider);
    }

    public static ProfileWebService provideProfileService(Retrofit.Builder retrofit) {
        ProfileWebService service = NetworkModule.INSTANCE.provideProfileService(retrofit);
        // The module's result passes through Preconditions.checkNotNullFromProvides before being handed out; callers receive
        // exactly that instance.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public ProfileWebService get() {
        // Nothing is cached here: each call fetches the builder again and runs the module method
        // again.
        return provideProfileService((Retrofit.Builder) this.retrofitProvider.get());
    }
}
