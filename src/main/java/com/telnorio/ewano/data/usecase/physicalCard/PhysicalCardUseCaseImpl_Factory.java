/*
 * Produces PhysicalCardUseCaseImpl objects wired to a PhysicalCardRepository. The provider is kept
 * from construction, and get() resolves it on each call before delegating to newInstance(), so
 * every call yields a separate use case object.
 */
package com.telnorio.ewano.data.usecase.physicalCard;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.physicalCard.PhysicalCardRepository;

import dagger.internal.Factory;

public final class PhysicalCardUseCaseImpl_Factory implements Factory {
    private final Provider physicalCardRepositoryProvider;

    public PhysicalCardUseCaseImpl_Factory(Provider physicalCardRepositoryProvider) {
        this.physicalCardRepositoryProvider = physicalCardRepositoryProvider;

    }

    public static PhysicalCardUseCaseImpl_Factory create(
            Provider physicalCardRepositoryProvider) {
        return new PhysicalCardUseCaseImpl_Factory(physicalCardRepositoryProvider);
    }

    public static PhysicalCardUseCaseImpl newInstance(PhysicalCardRepository repository) {
        return new PhysicalCardUseCaseImpl(repository);
    }

    @Override
    public PhysicalCardUseCaseImpl get() {
        // The cast checks the result of the raw provider, and a mismatched binding fails here with
        // ClassCastException.
        return newInstance((PhysicalCardRepository) physicalCardRepositoryProvider.get());
    }
}
