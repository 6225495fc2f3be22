/*
 * Supplies RefundAmountRepositoryImpl objects from a RefundWebService provider that is resolved
 * lazily, once per get call.
 */
package com.telnorio.ewano.core.data.repository.cash_out;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.RefundWebService;

import javax.inject.Provider;

public final class RefundAmountRepositoryImpl_Factory implements Provider<RefundAmountRepositoryImpl> {
  private final Provider<RefundWebService> refundWebServiceProvider;

  public RefundAmountRepositoryImpl_Factory(
      Provider<RefundWebService> refundWebServiceProvider) {
    // The provider is stored as given, so a null one would only surface as a NullPointerException
    // on the first get.
    this.refundWebServiceProvider = refundWebServiceProvider;
  }

  @Override
  public RefundAmountRepositoryImpl get() {
    // Returns a new repository each time rather than a cached one.
    return newInstance(refundWebServiceProvider.get());
  }

  public static RefundAmountRepositoryImpl_Factory create(
      Provider<RefundWebService> refundWebServiceProvider) {
    return new RefundAmountRepositoryImpl_Factory(refundWebServiceProvider);
  }

  public static RefundAmountRepositoryImpl newInstance(RefundWebService refundWebService) {
    return new RefundAmountRepositoryImpl(refundWebService);
  }
}
