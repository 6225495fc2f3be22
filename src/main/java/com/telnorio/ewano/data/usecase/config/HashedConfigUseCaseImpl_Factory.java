package com.telnorio.ewano.data.usecase.config;

import inject.Provider2;

import com.telnorio.ewano.core.data.repository.config.ConfigRepository;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import di.Factory;

/**
 * Builds a HashedConfigUseCaseImpl from the config repository and the shared config use case, both
 * resolved when get() runs.
 */
public final class HashedConfigUseCaseImpl_Factory implements Factory<HashedConfigUseCaseImpl> {
    private final Provider2<ConfigRepository> configRepositoryProvider;
    private final Provider2<ConfigSharedUseCase> configSharedUseCaseProvider;

    public HashedConfigUseCaseImpl_Factory(Provider2<ConfigRepository> configRepositoryProvider, Provider2<ConfigSharedUseCase> configSharedUseCaseProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.configSharedUseCaseProvider = configSharedUseCaseProvider;
    }

    public static HashedConfigUseCaseImpl_Factory create(Provider2<ConfigRepository> configRepositoryProvider, Provider2<ConfigSharedUseCase> configSharedUseCaseProvider) {
        return new HashedConfigUseCaseImpl_Factory(configRepositoryProvider, configSharedUseCaseProvider);
    }

    /**
     * Lets callers construct the use case directly from resolved dependencies, in repository then
     * shared use case order.
     */
    public static HashedConfigUseCaseImpl newInstance(ConfigRepository configRepository, ConfigSharedUseCase configSharedUseCase) {
        return new HashedConfigUseCaseImpl(configRepository, configSharedUseCase);
    }

    @Override
    public HashedConfigUseCaseImpl get() {
        // Both providers are consulted anew each call, so each get() returns a separate use case.
        return newInstance(this.configRepositoryProvider.get(), this.configSharedUseCaseProvider.get());
    }
}
