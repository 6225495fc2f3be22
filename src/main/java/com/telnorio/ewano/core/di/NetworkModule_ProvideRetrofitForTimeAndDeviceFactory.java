/*
 * Builds the Retrofit.Builder that the module names for time and device use. get() collects an
 * OkHttpClient, a Gson and a DataStoreHelper from its providers and passes them, in that order, to
 * NetworkModule.INSTANCE.provideRetrofitForTimeAndDevice.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

public final class NetworkModule_ProvideRetrofitForTimeAndDeviceFactory implements Factory {
    /**
     * The three providers are stored as given and are not checked for null here; a null one fails
     * only when get() runs.
     */
    public final Provider clientProvider;
    public final Provider gsonProvider;
    public final Provider helperProvider;

    public NetworkModule_ProvideRetrofitForTimeAndDeviceFactory(Provider clientProvider, Provider gsonProvider, Provider helperProvider) {
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
        this.helperProvider = helperProvider;
    }

    public static NetworkModule_ProvideRetrofitForTimeAndDeviceFactory create(Provider clientProvider, Provider gsonProvider, Provider helperProvider) {
        return new NetworkModule_ProvideRetrofitForTimeAndDeviceFactory(clientProvider, gsonProvider, helperProvider);
    }

    public static Retrofit.Builder provideRetrofitForTimeAndDevice(OkHttpClient client, Gson gson, DataStoreHelper dataStoreHelper) {
        Retrofit.Builder retrofit = NetworkModule.INSTANCE.provideRetrofitForTimeAndDevice(client, gson, dataStoreHelper);
        // A null builder from the module becomes a NullPointerException here instead of reaching
        // dependants.
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit.Builder get() {
        // No caching: every call gathers a new set of arguments and asks the module again.
        return provideRetrofitForTimeAndDevice((OkHttpClient) this.clientProvider.get(), (Gson) this.gsonProvider.get(), (DataStoreHelper) this.helperProvider.get());
    }
}
