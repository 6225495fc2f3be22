package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Builds the cities Retrofit.Builder from the client and Gson providers, which are read on each get().
 */
public final class ConfigModule_ProvideRetrofitCitiesFactory implements Provider {
  public final Provider clientProvider;

  public final Provider gsonProvider;

  public ConfigModule_ProvideRetrofitCitiesFactory(Provider clientProvider,
      Provider gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The client must come first and Gson second, matching provideRetrofitCities. A provider of
    // the wrong type throws ClassCastException.
    return provideRetrofitCities((OkHttpClient) clientProvider.get(), (Gson) gsonProvider.get());
  }

  public static ConfigModule_ProvideRetrofitCitiesFactory create(
      Provider clientProvider, Provider gsonProvider) {
    return new ConfigModule_ProvideRetrofitCitiesFactory(clientProvider, gsonProvider);
  }

  /**
   * The result is passed to Preconditions.checkNotNullFromProvides before it is returned, the same as the other provide methods
   * here.
   */
  public static Retrofit.Builder provideRetrofitCities(OkHttpClient client, Gson gson) {
    Retrofit.Builder retrofit = ConfigModule.INSTANCE.provideRetrofitCities(client, gson);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
