package com.telnorio.ewano.core.di;

import B9.Z_2;

import Z8.a_2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.AccountWalletWebService;

import z8.c_2;

/**
 * Builds AccountWalletWebService from the Z_2 in retrofitProvider, which is read on every get().
 */
public final class NetworkModule_ProvideAccountWalletWebServiceFactory implements c_2 {
  public final a_2 retrofitProvider;

  public NetworkModule_ProvideAccountWalletWebServiceFactory(a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountWalletWebService get() {
    return provideAccountWalletWebService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideAccountWalletWebServiceFactory create(
      a_2 retrofitProvider) {
    return new NetworkModule_ProvideAccountWalletWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to d_2.c before it is returned, as in the sibling
   * factories.
   */
  public static AccountWalletWebService provideAccountWalletWebService(Z_2 retrofit) {
    AccountWalletWebService service = NetworkModule.INSTANCE.provideAccountWalletWebService(retrofit);
    d_2.c(service);
    return service;
  }
}
