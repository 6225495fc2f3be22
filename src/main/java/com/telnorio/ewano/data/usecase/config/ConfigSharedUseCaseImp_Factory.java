/*
 * Yields ConfigSharedUseCaseImp instances for Dagger's Factory interface. It pairs a
 * ConfigRepository with an ErrorRepository, both taken from stored providers when get() runs.
 */
package com.telnorio.ewano.data.usecase.config;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.config.ConfigRepository;
import com.telnorio.ewano.core.data.repository.error.ErrorRepository;

import dagger.internal.Factory;

public final class ConfigSharedUseCaseImp_Factory implements Factory<ConfigSharedUseCaseImp> {
    private final Provider<ErrorRepository> errorRepositoryProvider;
    private final Provider<ConfigRepository> repositoryProvider;

    /**
     * The config repository provider is stored in the field named repositoryProvider. It comes
     * first because that is the argument order newInstance uses.
     */
    public ConfigSharedUseCaseImp_Factory(Provider<ConfigRepository> repositoryProvider, Provider<ErrorRepository> errorRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorRepositoryProvider = errorRepositoryProvider;
    }

    public static ConfigSharedUseCaseImp_Factory create(Provider<ConfigRepository> repositoryProvider, Provider<ErrorRepository> errorRepositoryProvider) {
        return new ConfigSharedUseCaseImp_Factory(repositoryProvider, errorRepositoryProvider);
    }

    public static ConfigSharedUseCaseImp newInstance(ConfigRepository configRepository, ErrorRepository errorRepository) {
        return new ConfigSharedUseCaseImp(configRepository, errorRepository);
    }

    @Override
    public ConfigSharedUseCaseImp get() {
        // The config repository is fetched before the error repository, and a fresh use case is
        // built on each call.
        return newInstance(this.repositoryProvider.get(), this.errorRepositoryProvider.get());
    }
}
