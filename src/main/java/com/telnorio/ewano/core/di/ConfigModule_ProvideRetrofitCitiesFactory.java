package com.telnorio.ewano.core.di;

import B9.Z_2;

import Z8.a_2;

import com.bumptech.glide.d_2;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import z8.c_2;

/**
 * Builds the cities Z_2 from the client and Gson providers, which are read on each get().
 */
public final class ConfigModule_ProvideRetrofitCitiesFactory implements c_2 {
  public final a_2 clientProvider;

  public final a_2 gsonProvider;

  public ConfigModule_ProvideRetrofitCitiesFactory(a_2 clientProvider,
      a_2 gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Z_2 get() {
    // The client must come first and Gson second, matching provideRetrofitCities. A provider of
    // the wrong type throws ClassCastException.
    return provideRetrofitCities((OkHttpClient) clientProvider.get(), (Gson) gsonProvider.get());
  }

  public static ConfigModule_ProvideRetrofitCitiesFactory create(
      a_2 clientProvider, a_2 gsonProvider) {
    return new ConfigModule_ProvideRetrofitCitiesFactory(clientProvider, gsonProvider);
  }

  /**
   * The result is passed to d_2.c before it is returned, the same as the other provide methods
   * here.
   */
  public static Z_2 provideRetrofitCities(OkHttpClient client, Gson gson) {
    Z_2 retrofit = ConfigModule.INSTANCE.provideRetrofitCities(client, gson);
    d_2.c(retrofit);
    return retrofit;
  }
}
