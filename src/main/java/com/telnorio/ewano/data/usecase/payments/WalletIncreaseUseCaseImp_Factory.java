/*
 * Builds WalletIncreaseUseCaseImp objects from two providers, a wallet-increase repository and a
 * final-inquiry use case, in the same way as the cash-out factory. Both providers are stored
 * untouched at construction and read only inside get(), repository first, on every call.
 */
package com.telnorio.ewano.data.usecase.payments;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.payments.WalletIncreaseRepository;
import com.telnorio.ewano.core.domain.payments.PaymentsFinalInquiryUseCase;

import dagger.internal.Factory;

public final class WalletIncreaseUseCaseImp_Factory implements Factory {
    private final Provider repositoryProvider;

    private final Provider paymentsFinalInquiryUseCaseProvider;

    /**
     * Both parameters share the raw Provider type, so swapping them still compiles. The order,
     * repository first and then the final-inquiry use case, must match the casts in get().
     */
    public WalletIncreaseUseCaseImp_Factory(Provider repositoryProvider, Provider paymentsFinalInquiryUseCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.paymentsFinalInquiryUseCaseProvider = paymentsFinalInquiryUseCaseProvider;
    }

    public static WalletIncreaseUseCaseImp_Factory create(
            Provider repositoryProvider,
            Provider paymentsFinalInquiryUseCaseProvider) {
        return new WalletIncreaseUseCaseImp_Factory(repositoryProvider, paymentsFinalInquiryUseCaseProvider);
    }

    public static WalletIncreaseUseCaseImp newInstance(WalletIncreaseRepository repository,
                                                       PaymentsFinalInquiryUseCase paymentsFinalInquiryUseCase) {
        return new WalletIncreaseUseCaseImp(repository, paymentsFinalInquiryUseCase);
    }

    @Override
    public WalletIncreaseUseCaseImp get() {
        // Each call asks both providers again, so whether the two dependencies are shared or fresh
        // is decided by those providers, not by this class.
        return newInstance((WalletIncreaseRepository) repositoryProvider.get(),
                (PaymentsFinalInquiryUseCase) paymentsFinalInquiryUseCaseProvider.get());
    }
}
