package com.telnorio.ewano.core.di;

import B9.Z_2;

import Z8.a_2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.source.remote.webService.PaymentCashOutWebService;

import z8.c_2;

/**
 * Builds PaymentCashOutWebService through NetworkModule's provideCashOutWebService. The factory
 * name and the service type differ.
 */
public final class NetworkModule_ProvideCashOutWebServiceFactory implements c_2 {
  public final a_2 retrofitProvider;

  public NetworkModule_ProvideCashOutWebServiceFactory(a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentCashOutWebService get() {
    return provideCashOutWebService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCashOutWebServiceFactory create(
      a_2 retrofitProvider) {
    return new NetworkModule_ProvideCashOutWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to d_2.c before it is returned.
   */
  public static PaymentCashOutWebService provideCashOutWebService(Z_2 retrofit) {
    PaymentCashOutWebService service = NetworkModule.INSTANCE.provideCashOutWebService(retrofit);
    d_2.c(service);
    return service;
  }
}
