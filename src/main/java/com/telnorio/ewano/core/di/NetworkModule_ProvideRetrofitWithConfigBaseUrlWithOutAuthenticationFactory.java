package com.telnorio.ewano.core.di;

import network.Retrofit;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

/**
 * Builds a Retrofit through the module's config-base-URL, no-authentication method; its inputs are
 * the same client, Gson and DataStoreHelper types as the other Retrofit factories.
 */
public final class NetworkModule_ProvideRetrofitWithConfigBaseUrlWithOutAuthenticationFactory implements Factory {
    public final Provider2 clientProvider;
    public final Provider2 gsonProvider;
    public final Provider2 helperProvider;

    public NetworkModule_ProvideRetrofitWithConfigBaseUrlWithOutAuthenticationFactory(Provider2 clientProvider, Provider2 gsonProvider, Provider2 helperProvider) {
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
        this.helperProvider = helperProvider;
    }

    public static NetworkModule_ProvideRetrofitWithConfigBaseUrlWithOutAuthenticationFactory create(Provider2 clientProvider, Provider2 gsonProvider, Provider2 helperProvider) {
        return new NetworkModule_ProvideRetrofitWithConfigBaseUrlWithOutAuthenticationFactory(clientProvider, gsonProvider, helperProvider);
    }

    public static Retrofit provideRetrofitWithConfigBaseUrlWithOutAuthentication(OkHttpClient client, Gson gson, DataStoreHelper dataStoreHelper) {
        Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofitWithConfigBaseUrlWithOutAuthentication(client, gson, dataStoreHelper);
        // Runs the module's result through d_2.c before returning it unchanged.
        d_2.c(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit get() {
        // Arguments go client, Gson, helper, matching the static method; swapping providers would
        // fail at the casts.
        return provideRetrofitWithConfigBaseUrlWithOutAuthentication((OkHttpClient) this.clientProvider.get(), (Gson) this.gsonProvider.get(), (DataStoreHelper) this.helperProvider.get());
    }
}
