/*
 * Supplies TransferByCardUseCaseImp objects. create() wraps a provider of TransferByCardRepository
 * without reading it. get() reads it each time and passes the result to newInstance(), which can
 * also be used directly with a repository already in hand.
 */
package com.telnorio.ewano.data.usecase.payments;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.payments.TransferByCardRepository;

import dagger.internal.Factory;

public final class TransferByCardUseCaseImp_Factory implements Factory {
    private final Provider transferByCardRepositoryProvider;


    public TransferByCardUseCaseImp_Factory(Provider transferByCardRepositoryProvider) {
        this.transferByCardRepositoryProvider = transferByCardRepositoryProvider;
    }

    public static TransferByCardUseCaseImp_Factory create(
            Provider transferByCardRepositoryProvider) {
        return new TransferByCardUseCaseImp_Factory(transferByCardRepositoryProvider);
    }

    public static TransferByCardUseCaseImp newInstance(TransferByCardRepository repository) {
        return new TransferByCardUseCaseImp(repository);
    }

    @Override
    public TransferByCardUseCaseImp get() {
        // With a raw provider, this cast is the only check that the bound object is a
        // TransferByCardRepository.
        return newInstance((TransferByCardRepository) transferByCardRepositoryProvider.get());

    }
}
