package com.telnorio.ewano.core.di;

import B9.Z_2;

import Z8.a_2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.ConfigWebService;

import z8.c_2;

/**
 * Reads the retrofitProvider on every get(), then delegates to ConfigModule.INSTANCE.
 */
public final class ConfigModule_ProvideConfigServiceFactory implements c_2 {
  public final a_2 retrofitProvider;

  public ConfigModule_ProvideConfigServiceFactory(a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigWebService get() {
    return provideConfigService((Z_2) retrofitProvider.get());
  }

  public static ConfigModule_ProvideConfigServiceFactory create(
      a_2 retrofitProvider) {
    return new ConfigModule_ProvideConfigServiceFactory(retrofitProvider);
  }

  /**
   * The service from ConfigModule is passed to d_2.c before it is returned, so every caller of
   * this method goes through that step.
   */
  public static ConfigWebService provideConfigService(Z_2 retrofit) {
    ConfigWebService service = ConfigModule.INSTANCE.provideConfigService(retrofit);
    d_2.c(service);
    return service;
  }
}
