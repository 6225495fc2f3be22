/*
 * Supplies another Retrofit.Builder variant, from NetworkModule.INSTANCE.provideTimeoutRetrofit.
 * get() reads an OkHttpClient, a Gson and a DataStoreHelper from its three providers and passes
 * them through the static method, which null-checks the result.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

public final class NetworkModule_ProvideTimeoutRetrofitFactory implements Factory {
    /**
     * The three providers are kept as given; create() and the constructor do the same job.
     */
    public final Provider clientProvider;
    public final Provider gsonProvider;
    public final Provider helperProvider;

    public NetworkModule_ProvideTimeoutRetrofitFactory(Provider clientProvider, Provider gsonProvider, Provider helperProvider) {
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
        this.helperProvider = helperProvider;
    }

    public static NetworkModule_ProvideTimeoutRetrofitFactory create(Provider clientProvider, Provider gsonProvider, Provider helperProvider) {
        return new NetworkModule_ProvideTimeoutRetrofitFactory(clientProvider, gsonProvider, helperProvider);
    }

    public static Retrofit.Builder provideTimeoutRetrofit(OkHttpClient client, Gson gson, DataStoreHelper dataStoreHelper) {
        Retrofit.Builder retrofit = NetworkModule.INSTANCE.provideTimeoutRetrofit(client, gson, dataStoreHelper);
        // Throws NullPointerException if the module returned null, so dependants never see a null
        // builder.
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit.Builder get() {
        // Providers are read in client, gson, helper order; each cast throws ClassCastException on
        // a type mismatch.
        return provideTimeoutRetrofit((OkHttpClient) this.clientProvider.get(), (Gson) this.gsonProvider.get(), (DataStoreHelper) this.helperProvider.get());
    }
}
