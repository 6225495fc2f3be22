/*
 * Supplies a TopUpRechargeWebService. get() reads a Retrofit.Builder from retrofitProvider and
 * hands it to provideTopUpRechargeWebService, which gets the service from NetworkModule.INSTANCE.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.TopUpRechargeWebService;

import dagger.internal.Factory;

public final class NetworkModule_ProvideTopUpRechargeWebServiceFactory implements Factory {
    /**
     * Which Retrofit.Builder it yields is fixed by whoever creates this factory.
     */
    public final Provider retrofitProvider;

    public NetworkModule_ProvideTopUpRechargeWebServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideTopUpRechargeWebServiceFactory create(Provider retrofitProvider) {
        return new NetworkModule_ProvideTopUpRechargeWebServiceFactory(retrofitProvider);
    }

    /**
     * Usable without a factory instance whenever a builder is already in hand.
     */
    public static TopUpRechargeWebService provideTopUpRechargeWebService(Retrofit.Builder retrofit) {
        TopUpRechargeWebService service = NetworkModule.INSTANCE.provideTopUpRechargeWebService(retrofit);
        // Runs the module's result through Preconditions.checkNotNullFromProvides before returning it unchanged.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public TopUpRechargeWebService get() {
        // Nothing is cached: each call asks the provider and the module again, and a result that
        // is not a Builder throws ClassCastException.
        return provideTopUpRechargeWebService((Retrofit.Builder) this.retrofitProvider.get());
    }
}
