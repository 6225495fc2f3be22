/*
 * Creates IpgRepositoryImp instances from a stored PaymentIpgWebService provider; create() and the
 * constructor only save it, and get() resolves it per call.
 */
package com.telnorio.ewano.core.data.repository.payments;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.PaymentIpgWebService;

import dagger.internal.Factory;

public final class IpgRepositoryImp_Factory implements Factory {
  private final Provider ipgWebServiceProvider;

  public IpgRepositoryImp_Factory(Provider ipgWebServiceProvider) {
    this.ipgWebServiceProvider = ipgWebServiceProvider;
  }

  public static IpgRepositoryImp_Factory create(Provider ipgWebServiceProvider) {
    return new IpgRepositoryImp_Factory(ipgWebServiceProvider);
  }

  public static IpgRepositoryImp newInstance(PaymentIpgWebService paymentIpgWebService) {
    return new IpgRepositoryImp(paymentIpgWebService);
  }

  @Override
  public IpgRepositoryImp get() {
    // Casts the raw Provider's Object result; a provider of any other type throws
    // ClassCastException here.
    return newInstance((PaymentIpgWebService) this.ipgWebServiceProvider.get());
  }
}
