package com.telnorio.ewano.core.di;

import network.Retrofit;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.ShopWebService;

import dagger.internal.Factory;

/**
 * Supplies a ShopWebService from the injected Retrofit provider, asking the module anew on every
 * get call.
 */
public final class NetworkModule_ProvideShopWebServiceFactory implements Factory {
    public final Provider2 retrofitProvider;

    public NetworkModule_ProvideShopWebServiceFactory(Provider2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideShopWebServiceFactory create(Provider2 retrofitProvider) {
        return new NetworkModule_ProvideShopWebServiceFactory(retrofitProvider);
    }

    public static ShopWebService provideShopWebService(Retrofit retrofit) {
        ShopWebService service = NetworkModule.INSTANCE.provideShopWebService(retrofit);
        // Runs the module's result through d_2.c before returning it unchanged.
        d_2.c(service);
        return service;
    }

    @Override
    public ShopWebService get() {
        return provideShopWebService((Retrofit) this.retrofitProvider.get());
    }
}
