/*
 * Supplies MpgUseCaseImp objects for dependency injection: get() pulls an MpgRepository from the
 * stored provider and passes it to newInstance(), so each call builds a new use case.
 */
package com.telnorio.ewano.data.usecase.payments;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.payments.MpgRepository;

import dagger.internal.Factory;

public final class MpgUseCaseImp_Factory implements Factory {
    private final Provider mpgRepositoryProvider;

    public MpgUseCaseImp_Factory(Provider mpgRepositoryProvider) {
        this.mpgRepositoryProvider = mpgRepositoryProvider;
    }

    public static MpgUseCaseImp_Factory create(
            Provider mpgRepositoryProvider) {
        return new MpgUseCaseImp_Factory(mpgRepositoryProvider);
    }

    public static MpgUseCaseImp newInstance(MpgRepository repository) {
        return new MpgUseCaseImp(repository);
    }

    @Override
    public MpgUseCaseImp get() {
        // Because the provider is raw, this cast is the only type check on what it returns.
        return newInstance((MpgRepository) mpgRepositoryProvider.get());
    }
}
