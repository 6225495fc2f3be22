/*
 * Builds CashOutUseCaseImp objects from two injected providers, a cash-out repository and a
 * final-inquiry use case. create() and the constructor only store the providers. Nothing is
 * resolved until get() runs, which asks each provider once per call and hands both results to
 * newInstance(). newInstance() can also be called directly with ready objects, without any
 * provider.
 */
package com.telnorio.ewano.data.usecase.payments;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.payments.CashOutRepository;
import com.telnorio.ewano.core.domain.payments.PaymentsFinalInquiryUseCase;

import dagger.internal.Factory;

public final class CashOutUseCaseImp_Factory implements Factory {
    private final Provider repositoryProvider;

    private final Provider paymentsFinalInquiryUseCaseProvider;

    public CashOutUseCaseImp_Factory(Provider repositoryProvider,
                                     Provider paymentsFinalInquiryUseCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.paymentsFinalInquiryUseCaseProvider = paymentsFinalInquiryUseCaseProvider;
    }

    public static CashOutUseCaseImp_Factory create(
            Provider repositoryProvider,
            Provider paymentsFinalInquiryUseCaseProvider) {
        return new CashOutUseCaseImp_Factory(repositoryProvider, paymentsFinalInquiryUseCaseProvider);
    }

    public static CashOutUseCaseImp newInstance(CashOutRepository repository,
                                                PaymentsFinalInquiryUseCase paymentsFinalInquiryUseCase) {
        return new CashOutUseCaseImp(repository, paymentsFinalInquiryUseCase);
    }

    @Override
    public CashOutUseCaseImp get() {
        // Factory and Provider are raw types here, so these casts are the only type check. A
        // provider that yields the wrong object throws ClassCastException on this call, not when
        // the factory is created.
        return newInstance((CashOutRepository) repositoryProvider.get(),
                (PaymentsFinalInquiryUseCase) paymentsFinalInquiryUseCaseProvider.get());
    }
}
