package com.telnorio.ewano.core.di;

import B9.Z_2;

import Z8.a_2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.BankCardWebService;

import z8.c_2;

/**
 * Builds BankCardWebService from the Z_2 returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideBankCardServiceFactory implements c_2 {
  public final a_2 retrofitProvider;

  public NetworkModule_ProvideBankCardServiceFactory(a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BankCardWebService get() {
    return provideBankCardService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideBankCardServiceFactory create(
      a_2 retrofitProvider) {
    return new NetworkModule_ProvideBankCardServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to d_2.c before it is returned.
   */
  public static BankCardWebService provideBankCardService(Z_2 retrofit) {
    BankCardWebService service = NetworkModule.INSTANCE.provideBankCardService(retrofit);
    d_2.c(service);
    return service;
  }
}
