/*
 * Supplies a PaymentCashOutWebService made by NetworkModule.provideCashOutWebService from the
 * Retrofit.Builder that retrofitProvider returns; every get() reads the provider again, casts the
 * value and delegates to the static method. The constructor and create only store the provider.
 */
package com.telnorio.ewano.core.di;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.source.remote.webService.PaymentCashOutWebService;

import javax.inject.Provider;

public final class NetworkModule_ProvideCashOutWebServiceFactory implements Provider {
  public final Provider retrofitProvider;

  public NetworkModule_ProvideCashOutWebServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentCashOutWebService get() {
    // A value that is not a Retrofit.Builder throws ClassCastException here.
    return provideCashOutWebService((Retrofit.Builder) retrofitProvider.get());
  }

  public static NetworkModule_ProvideCashOutWebServiceFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideCashOutWebServiceFactory(retrofitProvider);
  }

  /**
   * The service from NetworkModule is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PaymentCashOutWebService provideCashOutWebService(Retrofit.Builder retrofit) {
    PaymentCashOutWebService service = NetworkModule.INSTANCE.provideCashOutWebService(retrofit);
    // A null service from the module throws NullPointerException instead of being returned.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
