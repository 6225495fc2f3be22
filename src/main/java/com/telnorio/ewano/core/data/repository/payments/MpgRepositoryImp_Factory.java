/*
 * Builds MpgRepositoryImp for dependency injection, holding one PaymentMpgWebService provider and
 * resolving it lazily inside get().
 */
package com.telnorio.ewano.core.data.repository.payments;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.PaymentMpgWebService;

import dagger.internal.Factory;

public final class MpgRepositoryImp_Factory implements Factory {
  private final Provider mpgWebServiceProvider;

  public MpgRepositoryImp_Factory(Provider mpgWebServiceProvider) {
    this.mpgWebServiceProvider = mpgWebServiceProvider;
  }

  public static MpgRepositoryImp_Factory create(Provider mpgWebServiceProvider) {
    return new MpgRepositoryImp_Factory(mpgWebServiceProvider);
  }

  /**
   * Static path for callers that already own a PaymentMpgWebService and need no provider lookup.
   */
  public static MpgRepositoryImp newInstance(PaymentMpgWebService paymentMpgWebService) {
    return new MpgRepositoryImp(paymentMpgWebService);
  }

  @Override
  public MpgRepositoryImp get() {
    // Yields a new repository on every call.
    return newInstance((PaymentMpgWebService) this.mpgWebServiceProvider.get());
  }
}
