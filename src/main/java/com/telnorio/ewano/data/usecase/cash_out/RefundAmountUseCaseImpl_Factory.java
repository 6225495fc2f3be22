/*
 * Supplies RefundAmountUseCaseImpl instances through Dagger's Factory interface. It holds a
 * Provider of RefundAmountRepository and asks it for a repository only when get() runs.
 */
package com.telnorio.ewano.data.usecase.cash_out;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.cash_out.RefundAmountRepository;

import dagger.internal.Factory;

public final class RefundAmountUseCaseImpl_Factory implements Factory<RefundAmountUseCaseImpl> {
    private final Provider<RefundAmountRepository> refundRepositoryProvider;

    public RefundAmountUseCaseImpl_Factory(Provider<RefundAmountRepository> refundRepositoryProvider) {
        this.refundRepositoryProvider = refundRepositoryProvider;
    }

    public static RefundAmountUseCaseImpl_Factory create(Provider<RefundAmountRepository> refundRepositoryProvider) {
        return new RefundAmountUseCaseImpl_Factory(refundRepositoryProvider);
    }

    public static RefundAmountUseCaseImpl newInstance(RefundAmountRepository refundAmountRepository) {
        return new RefundAmountUseCaseImpl(refundAmountRepository);
    }

    @Override
    public RefundAmountUseCaseImpl get() {
        // No instance is cached here, so every call constructs a fresh use case. Whether the
        // repository is shared depends on how its provider is bound.
        return newInstance(this.refundRepositoryProvider.get());
    }
}
