/*
 * Supplies a Retrofit.Builder from
 * NetworkModule.INSTANCE.provideRetrofitWithConfigBaseUrlWithOutAuthentication, a variant separate
 * from provideRetrofit that takes the same three inputs. get() gathers an OkHttpClient, a Gson and
 * a DataStoreHelper from the stored providers and calls the static method, and that method
 * null-checks the module's result.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

public final class NetworkModule_ProvideRetrofitWithConfigBaseUrlWithOutAuthenticationFactory implements Factory {
    /**
     * Each provider is read once per get() call; the factory holds no other state.
     */
    public final Provider clientProvider;
    public final Provider gsonProvider;
    public final Provider helperProvider;

    public NetworkModule_ProvideRetrofitWithConfigBaseUrlWithOutAuthenticationFactory(Provider clientProvider, Provider gsonProvider, Provider helperProvider) {
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
        this.helperProvider = helperProvider;
    }

    public static NetworkModule_ProvideRetrofitWithConfigBaseUrlWithOutAuthenticationFactory create(Provider clientProvider, Provider gsonProvider, Provider helperProvider) {
        return new NetworkModule_ProvideRetrofitWithConfigBaseUrlWithOutAuthenticationFactory(clientProvider, gsonProvider, helperProvider);
    }

    /**
     * Callers that already hold the three inputs can call this directly and bypass the providers
     * entirely.
     */
    public static Retrofit.Builder provideRetrofitWithConfigBaseUrlWithOutAuthentication(OkHttpClient client, Gson gson, DataStoreHelper dataStoreHelper) {
        Retrofit.Builder retrofit = NetworkModule.INSTANCE.provideRetrofitWithConfigBaseUrlWithOutAuthentication(client, gson, dataStoreHelper);
        // Runs the module's result through Preconditions.checkNotNullFromProvides before returning it unchanged.
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit.Builder get() {
        // Argument order matters: client, gson, helper, matching the module method's parameters.
        return provideRetrofitWithConfigBaseUrlWithOutAuthentication((OkHttpClient) this.clientProvider.get(), (Gson) this.gsonProvider.get(), (DataStoreHelper) this.helperProvider.get());
    }
}
