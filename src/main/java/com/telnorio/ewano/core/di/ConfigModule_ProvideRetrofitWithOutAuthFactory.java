/*
 * Supplies the Retrofit.Builder produced by ConfigModule.provideRetrofitWithOutAuth; each get()
 * reads an OkHttpClient from clientProvider and a Gson from gsonProvider, casts both and passes
 * them in that order to the static method. The constructor and create only store the two
 * providers, so nothing is built until get() runs.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class ConfigModule_ProvideRetrofitWithOutAuthFactory implements Provider {
  public final Provider clientProvider;

  public final Provider gsonProvider;

  public ConfigModule_ProvideRetrofitWithOutAuthFactory(Provider clientProvider,
      Provider gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitWithOutAuth((OkHttpClient) clientProvider.get(), (Gson) gsonProvider.get());
  }

  public static ConfigModule_ProvideRetrofitWithOutAuthFactory create(
      Provider clientProvider, Provider gsonProvider) {
    return new ConfigModule_ProvideRetrofitWithOutAuthFactory(clientProvider, gsonProvider);
  }

  /**
   * Both the client and Gson go straight to ConfigModule. The result goes through Preconditions.checkNotNullFromProvides before it
   * is returned.
   */
  public static Retrofit.Builder provideRetrofitWithOutAuth(OkHttpClient client, Gson gson) {
    Retrofit.Builder retrofit = ConfigModule.INSTANCE.provideRetrofitWithOutAuth(client, gson);
    // A null builder from ConfigModule throws NullPointerException here instead of being returned.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
