/*
 * Supplies PaymentsFinalInquiryRepositoryImp objects from a provider of PaymentsInquiryWebService,
 * with get() as the only place the provider is resolved and newInstance() as the direct
 * constructor path for code that already holds the service.
 */
package com.telnorio.ewano.core.data.repository.payments;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.PaymentsInquiryWebService;

import dagger.internal.Factory;

public final class PaymentsFinalInquiryRepositoryImp_Factory implements Factory {
  private final Provider paymentsInquiryWebServiceProvider;

  public PaymentsFinalInquiryRepositoryImp_Factory(Provider paymentsInquiryWebServiceProvider) {
    this.paymentsInquiryWebServiceProvider = paymentsInquiryWebServiceProvider;
  }

  public static PaymentsFinalInquiryRepositoryImp_Factory create(
      Provider paymentsInquiryWebServiceProvider) {
    return new PaymentsFinalInquiryRepositoryImp_Factory(paymentsInquiryWebServiceProvider);
  }

  public static PaymentsFinalInquiryRepositoryImp newInstance(
      PaymentsInquiryWebService paymentsInquiryWebService) {
    return new PaymentsFinalInquiryRepositoryImp(paymentsInquiryWebService);
  }

  @Override
  public PaymentsFinalInquiryRepositoryImp get() {
    // Because the provider is read here rather than in the constructor, creating the factory does
    // not create the service; each call builds another repository.
    return newInstance((PaymentsInquiryWebService) this.paymentsInquiryWebServiceProvider.get());
  }
}
