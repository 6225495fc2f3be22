package com.telnorio.ewano.core.di;

import B9.Z_2;

import Z8.a_2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.ConfirmWebService;

import z8.c_2;

/**
 * Builds ConfirmWebService from the Z_2 returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideConfirmWebServiceFactory implements c_2 {
  public final a_2 retrofitProvider;

  public NetworkModule_ProvideConfirmWebServiceFactory(a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfirmWebService get() {
    return provideConfirmWebService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideConfirmWebServiceFactory create(
      a_2 retrofitProvider) {
    return new NetworkModule_ProvideConfirmWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to d_2.c before it is returned.
   */
  public static ConfirmWebService provideConfirmWebService(Z_2 retrofit) {
    ConfirmWebService service = NetworkModule.INSTANCE.provideConfirmWebService(retrofit);
    d_2.c(service);
    return service;
  }
}
