package com.telnorio.ewano.core.di;

import B9.Z_2;

import Z8.a_2;

import com.bumptech.glide.d_2;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import z8.c_2;

/**
 * Same shape as the cities factory, but it delegates to provideRetrofitWithOutAuth instead.
 */
public final class ConfigModule_ProvideRetrofitWithOutAuthFactory implements c_2 {
  public final a_2 clientProvider;

  public final a_2 gsonProvider;

  public ConfigModule_ProvideRetrofitWithOutAuthFactory(a_2 clientProvider,
      a_2 gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Z_2 get() {
    // The client and Gson are read fresh from their providers on every call.
    return provideRetrofitWithOutAuth((OkHttpClient) clientProvider.get(), (Gson) gsonProvider.get());
  }

  public static ConfigModule_ProvideRetrofitWithOutAuthFactory create(
      a_2 clientProvider, a_2 gsonProvider) {
    return new ConfigModule_ProvideRetrofitWithOutAuthFactory(clientProvider, gsonProvider);
  }

  /**
   * Both the client and Gson go straight to ConfigModule. The result goes through d_2.c before it
   * is returned.
   */
  public static Z_2 provideRetrofitWithOutAuth(OkHttpClient client, Gson gson) {
    Z_2 retrofit = ConfigModule.INSTANCE.provideRetrofitWithOutAuth(client, gson);
    d_2.c(retrofit);
    return retrofit;
  }
}
