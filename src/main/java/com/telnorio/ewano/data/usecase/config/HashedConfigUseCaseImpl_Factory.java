/*
 * Supplies HashedConfigUseCaseImpl instances through Dagger's Factory interface. It combines a
 * ConfigRepository and a ConfigSharedUseCase, both taken from stored providers only when get()
 * runs.
 */
package com.telnorio.ewano.data.usecase.config;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.config.ConfigRepository;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import dagger.internal.Factory;

public final class HashedConfigUseCaseImpl_Factory implements Factory<HashedConfigUseCaseImpl> {
    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<ConfigSharedUseCase> configSharedUseCaseProvider;

    /**
     * The providers are only kept, so creating this factory resolves neither dependency.
     */
    public HashedConfigUseCaseImpl_Factory(Provider<ConfigRepository> configRepositoryProvider, Provider<ConfigSharedUseCase> configSharedUseCaseProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.configSharedUseCaseProvider = configSharedUseCaseProvider;
    }

    public static HashedConfigUseCaseImpl_Factory create(Provider<ConfigRepository> configRepositoryProvider, Provider<ConfigSharedUseCase> configSharedUseCaseProvider) {
        return new HashedConfigUseCaseImpl_Factory(configRepositoryProvider, configSharedUseCaseProvider);
    }

    /**
     * Direct construction path taking the repository first and the shared use case second. It
     * serves get() and any caller that holds both values.
     */
    public static HashedConfigUseCaseImpl newInstance(ConfigRepository configRepository, ConfigSharedUseCase configSharedUseCase) {
        return new HashedConfigUseCaseImpl(configRepository, configSharedUseCase);
    }

    @Override
    public HashedConfigUseCaseImpl get() {
        // Reads the repository provider before the shared use case provider and returns a new
        // object on each call.
        return newInstance(this.configRepositoryProvider.get(), this.configSharedUseCaseProvider.get());
    }
}
