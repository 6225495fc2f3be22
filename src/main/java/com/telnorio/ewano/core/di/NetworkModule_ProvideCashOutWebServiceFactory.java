package com.telnorio.ewano.core.di;

import B9.Z_2;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.PaymentCashOutWebService;

import javax.inject.Provider;

/**
 * Builds PaymentCashOutWebService through NetworkModule's provideCashOutWebService. The factory
 * name and the service type differ.
 */
public final class NetworkModule_ProvideCashOutWebServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideCashOutWebServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentCashOutWebService get() {
    return provideCashOutWebService((Z_2) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCashOutWebServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideCashOutWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PaymentCashOutWebService provideCashOutWebService(Z_2 retrofit) {
    PaymentCashOutWebService service = NetworkModule.INSTANCE.provideCashOutWebService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
