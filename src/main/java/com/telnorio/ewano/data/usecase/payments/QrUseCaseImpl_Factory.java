/*
 * Builds QrUseCaseImpl objects around a QrRepository: the constructor stores the provider, and
 * each get() call resolves it and creates a new use case through newInstance().
 */
package com.telnorio.ewano.data.usecase.payments;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.payments.QrRepository;

import dagger.internal.Factory;

public final class QrUseCaseImpl_Factory implements Factory {
    private final Provider repositoryProvider;

    public QrUseCaseImpl_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static QrUseCaseImpl_Factory create(
            Provider repositoryProvider) {
        return new QrUseCaseImpl_Factory(repositoryProvider);
    }

    public static QrUseCaseImpl newInstance(QrRepository repository) {
        return new QrUseCaseImpl(repository);
    }

    @Override
    public QrUseCaseImpl get() {
        // The cast is needed because the provider is untyped, and a wrong binding surfaces here.
        return newInstance((QrRepository) repositoryProvider.get());
    }
}
