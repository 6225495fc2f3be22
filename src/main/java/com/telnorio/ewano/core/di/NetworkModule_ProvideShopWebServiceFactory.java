/*
 * Supplies a ShopWebService: get() reads a Retrofit.Builder from retrofitProvider and delegates to
 * NetworkModule.INSTANCE.provideShopWebService through the static method.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.ShopWebService;

import dagger.internal.Factory;

public final class NetworkModule_ProvideShopWebServiceFactory implements Factory {
    /**
     * Set once in the constructor and final; create() is the static way to build the factory
     * around it.
     */
    public final Provider retrofitProvider;

    public NetworkModule_ProvideShopWebServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideShopWebServiceFactory create(Provider retrofitProvider) {
        return new NetworkModule_ProvideShopWebServiceFactory(retrofitProvider);
    }

    public static ShopWebService provideShopWebService(Retrofit.Builder retrofit) {
        ShopWebService service = NetworkModule.INSTANCE.provideShopWebService(retrofit);
        // Runs the module's result through Preconditions.checkNotNullFromProvides before returning it unchanged.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public ShopWebService get() {
        // The provider's raw result is cast to Retrofit.Builder, so a wrongly wired provider
        // throws ClassCastException here.
        return provideShopWebService((Retrofit.Builder) this.retrofitProvider.get());
    }
}
