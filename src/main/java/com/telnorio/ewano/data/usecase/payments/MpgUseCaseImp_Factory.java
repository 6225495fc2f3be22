package com.telnorio.ewano.data.usecase.payments;

import inject.Provider2;

import com.telnorio.ewano.core.data.repository.payments.MpgRepository;

import dagger.internal.Factory;

/**
 * Factory for MpgUseCaseImp with one repository provider. Each get() builds a new instance around
 * whatever the provider returns.
 */
public final class MpgUseCaseImp_Factory implements Factory {
    private final Provider2 mpgRepositoryProvider;

    public MpgUseCaseImp_Factory(Provider2 mpgRepositoryProvider) {
        this.mpgRepositoryProvider = mpgRepositoryProvider;
    }

    public static MpgUseCaseImp_Factory create(
            Provider2 mpgRepositoryProvider) {
        return new MpgUseCaseImp_Factory(mpgRepositoryProvider);
    }

    public static MpgUseCaseImp newInstance(MpgRepository repository) {
        return new MpgUseCaseImp(repository);
    }

    @Override
    public MpgUseCaseImp get() {
        // The cast to MpgRepository fails at runtime if the provider yields another type.
        return newInstance((MpgRepository) mpgRepositoryProvider.get());
    }
}
