/*
 * Builds a PaymentsFinalInquiryRepository from a PaymentsInquiryWebService. get() pulls the
 * service from the stored provider, casts it, and forwards it to the static provide method, which
 * gets the repository from RepositoryModule.INSTANCE.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.payments.PaymentsFinalInquiryRepository;
import com.telnorio.ewano.core.data.source.remote.webService.PaymentsInquiryWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvidePaymentsFinalInquiryRepositoryFactory implements Factory {
  /**
   * Must yield a PaymentsInquiryWebService; anything else fails the cast in get() with
   * ClassCastException.
   */
  public final Provider serviceProvider;

  public RepositoryModule_ProvidePaymentsFinalInquiryRepositoryFactory(
      Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PaymentsFinalInquiryRepository get() {
    // Each call asks the provider and the module again, and nothing is kept between calls.
    return providePaymentsFinalInquiryRepository((PaymentsInquiryWebService) serviceProvider.get());
  }

  public static RepositoryModule_ProvidePaymentsFinalInquiryRepositoryFactory create(
      Provider serviceProvider) {
    return new RepositoryModule_ProvidePaymentsFinalInquiryRepositoryFactory(serviceProvider);
  }

  public static PaymentsFinalInquiryRepository providePaymentsFinalInquiryRepository(
      PaymentsInquiryWebService service) {
    PaymentsFinalInquiryRepository repository = RepositoryModule.INSTANCE.providePaymentsFinalInquiryRepository(service);
    // The result is passed through Preconditions.checkNotNullFromProvides before being returned.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
