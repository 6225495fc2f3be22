/*
 * Supplies a ConfigWebService made by ConfigModule from a Retrofit.Builder; get() reads
 * retrofitProvider on each call, casts the value and hands it to the static provideConfigService,
 * while create and the constructor only store the provider.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.ConfigWebService;

import javax.inject.Provider;

public final class ConfigModule_ProvideConfigServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public ConfigModule_ProvideConfigServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigWebService get() {
    // A value that is not a Retrofit.Builder throws ClassCastException before ConfigModule is
    // reached.
    return provideConfigService((Retrofit.Builder) retrofitProvider.get());
  }

  public static ConfigModule_ProvideConfigServiceFactory create(
      Provider retrofitProvider) {
    return new ConfigModule_ProvideConfigServiceFactory(retrofitProvider);
  }

  /**
   * The service from ConfigModule is passed to Preconditions.checkNotNullFromProvides before it is returned, so every caller of
   * this method goes through that step.
   */
  public static ConfigWebService provideConfigService(Retrofit.Builder retrofit) {
    ConfigWebService service = ConfigModule.INSTANCE.provideConfigService(retrofit);
    // A null service makes this throw NullPointerException, so callers never receive null.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
