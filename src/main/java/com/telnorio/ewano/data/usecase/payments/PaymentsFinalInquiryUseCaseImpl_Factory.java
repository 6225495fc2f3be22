/*
 * Creates PaymentsFinalInquiryUseCaseImpl objects from a PaymentsFinalInquiryRepository provider.
 * get() resolves the repository on each call and then has newInstance() construct the use case.
 * newInstance() can also be used directly when a repository is already at hand.
 */
package com.telnorio.ewano.data.usecase.payments;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.payments.PaymentsFinalInquiryRepository;

import dagger.internal.Factory;

public final class PaymentsFinalInquiryUseCaseImpl_Factory implements Factory {
    private final Provider paymentsFinalInquiryRepositoryProvider;

    public PaymentsFinalInquiryUseCaseImpl_Factory(Provider paymentsFinalInquiryRepositoryProvider) {
        this.paymentsFinalInquiryRepositoryProvider = paymentsFinalInquiryRepositoryProvider;
    }

    public static PaymentsFinalInquiryUseCaseImpl_Factory create(
            Provider paymentsFinalInquiryRepositoryProvider) {
        return new PaymentsFinalInquiryUseCaseImpl_Factory(paymentsFinalInquiryRepositoryProvider);
    }

    public static PaymentsFinalInquiryUseCaseImpl newInstance(PaymentsFinalInquiryRepository repository) {
        return new PaymentsFinalInquiryUseCaseImpl(repository);
    }

    @Override
    public PaymentsFinalInquiryUseCaseImpl get() {
        // The provider is raw, so a mismatched binding shows up at this cast.
        return newInstance((PaymentsFinalInquiryRepository) paymentsFinalInquiryRepositoryProvider.get());
    }
}
