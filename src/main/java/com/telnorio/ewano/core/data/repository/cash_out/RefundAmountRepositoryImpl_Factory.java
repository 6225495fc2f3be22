package com.telnorio.ewano.core.data.repository.cash_out;

import Z8.a_2;

import com.telnorio.ewano.core.data.source.remote.webService.RefundWebService;

import z8.c_2;

/**
 * Builds a RefundAmountRepositoryImpl from one RefundWebService handle, read only when get runs.
 */
public final class RefundAmountRepositoryImpl_Factory implements c_2<RefundAmountRepositoryImpl> {
  private final a_2<RefundWebService> refundWebServiceProvider;

  public RefundAmountRepositoryImpl_Factory(
      a_2<RefundWebService> refundWebServiceProvider) {
    this.refundWebServiceProvider = refundWebServiceProvider;
  }

  @Override
  public RefundAmountRepositoryImpl get() {
    // The provider is asked on each call, so a new repository and possibly a new service arrive
    // every time.
    return newInstance(refundWebServiceProvider.get());
  }

  public static RefundAmountRepositoryImpl_Factory create(
      a_2<RefundWebService> refundWebServiceProvider) {
    return new RefundAmountRepositoryImpl_Factory(refundWebServiceProvider);
  }

  public static RefundAmountRepositoryImpl newInstance(RefundWebService refundWebService) {
    return new RefundAmountRepositoryImpl(refundWebService);
  }
}
