package com.telnorio.ewano.core.di;

import B9.Z_2;

import Z8.a_2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.AuthWebService;

import z8.c_2;

/**
 * Builds AuthWebService from the Z_2 returned by retrofitProvider on each get().
 */
public final class NetworkModule_ProvideAuthWebServiceFactory implements c_2 {
  public final a_2 retrofitProvider;

  public NetworkModule_ProvideAuthWebServiceFactory(a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthWebService get() {
    return provideAuthWebService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthWebServiceFactory create(
      a_2 retrofitProvider) {
    return new NetworkModule_ProvideAuthWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to d_2.c before it is returned.
   */
  public static AuthWebService provideAuthWebService(Z_2 retrofit) {
    AuthWebService service = NetworkModule.INSTANCE.provideAuthWebService(retrofit);
    d_2.c(service);
    return service;
  }
}
