/*
 * Builds PaymentRepository objects. The constructor gets a PaymentWebService, and
 * BaseRepository_MembersInjector then stores a SharedPref and a Context on the new object before
 * get returns it. create wraps the three providers in a factory. newInstance calls the constructor
 * alone, so objects it yields need PaymentRepository_MembersInjector before their base fields are
 * set.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;
import com.sky.apps.data.source.remote.webservice.PaymentWebService;

import javax.inject.Provider;

public final class PaymentRepository_Factory implements Provider<PaymentRepository> {
  private final Provider<PaymentWebService> paymentWebServiceProvider;

  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public PaymentRepository_Factory(Provider<PaymentWebService> paymentWebServiceProvider,
      Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    this.paymentWebServiceProvider = paymentWebServiceProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentRepository get() {
    // Anything the PaymentRepository constructor does runs before sharePref and context are
    // written, so it cannot use them yet.
    PaymentRepository instance =
        new PaymentRepository(paymentWebServiceProvider.get());
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static PaymentRepository_Factory create(Provider<PaymentWebService> paymentWebServiceProvider,
      Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    return new PaymentRepository_Factory(paymentWebServiceProvider, sharePrefProvider, contextProvider);
  }

  /** Proxies {@link PaymentRepository#PaymentRepository(PaymentWebService)}. */
  public static PaymentRepository newInstance(PaymentWebService paymentWebService) {
    return new PaymentRepository(paymentWebService);
  }
}
