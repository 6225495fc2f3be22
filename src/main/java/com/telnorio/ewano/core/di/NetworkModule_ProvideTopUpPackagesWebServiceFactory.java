/*
 * Supplies a TopUpPackagesWebService. get() fetches a Retrofit.Builder from its provider and
 * passes it to NetworkModule.INSTANCE.provideTopUpPackagesWebService through the static method.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.TopUpPackagesWebService;

import dagger.internal.Factory;

public final class NetworkModule_ProvideTopUpPackagesWebServiceFactory implements Factory {
    /**
     * Final and set only by the constructor, which create() calls.
     */
    public final Provider retrofitProvider;

    public NetworkModule_ProvideTopUpPackagesWebServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideTopUpPackagesWebServiceFactory create(Provider retrofitProvider) {
        return new NetworkModule_ProvideTopUpPackagesWebServiceFactory(retrofitProvider);
    }

    /**
     * Can be called directly with a builder; the provider is used only by get().
     */
    public static TopUpPackagesWebService provideTopUpPackagesWebService(Retrofit.Builder retrofit) {
        TopUpPackagesWebService service = NetworkModule.INSTANCE.provideTopUpPackagesWebService(retrofit);
        // Runs the module's result through Preconditions.checkNotNullFromProvides before returning it unchanged.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public TopUpPackagesWebService get() {
        // A provider that yields anything but a Retrofit.Builder makes this cast throw
        // ClassCastException.
        return provideTopUpPackagesWebService((Retrofit.Builder) this.retrofitProvider.get());
    }
}
