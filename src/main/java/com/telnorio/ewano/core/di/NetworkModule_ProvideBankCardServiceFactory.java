package com.telnorio.ewano.core.di;

import B9.Z_2;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.BankCardWebService;

import javax.inject.Provider;

/**
 * Builds BankCardWebService from the Z_2 returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideBankCardServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideBankCardServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BankCardWebService get() {
    return provideBankCardService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideBankCardServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideBankCardServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static BankCardWebService provideBankCardService(Z_2 retrofit) {
    BankCardWebService service = NetworkModule.INSTANCE.provideBankCardService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
