/*
 * Supplies a Retrofit.Builder. get() reads an OkHttpClient, a Gson and a DataStoreHelper from
 * three providers and passes them to NetworkModule.INSTANCE.provideRetrofit, whose result is
 * null-checked before it is returned.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

public final class NetworkModule_ProvideRetrofitFactory implements Factory {

    /**
     * Yields the OkHttpClient that is passed first to the module.
     */
    public final Provider client;

    public final Provider gson;

    public final Provider helper;

    public NetworkModule_ProvideRetrofitFactory(Provider client, Provider gson, Provider helper) {
        this.client = client;
        this.gson = gson;
        this.helper = helper;
    }

    public static NetworkModule_ProvideRetrofitFactory create(Provider client, Provider gson, Provider helper) {
        return new NetworkModule_ProvideRetrofitFactory(client, gson, helper);
    }

    /**
     * Preconditions.checkNotNullFromProvides throws NullPointerException when the module returns
     * null, so callers never receive null.
     */
    public static Retrofit.Builder provideRetrofit(OkHttpClient client, Gson gson, DataStoreHelper helper) {
        Retrofit.Builder retrofit = NetworkModule.INSTANCE.provideRetrofit(client, gson, helper);
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit.Builder get() {
        // Arguments are fetched in client, gson, helper order; each cast throws ClassCastException
        // if a provider yields the wrong type.
        return provideRetrofit((OkHttpClient) this.client.get(), (Gson) this.gson.get(), (DataStoreHelper) this.helper.get());
    }
}
