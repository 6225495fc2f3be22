/*
 * Builds AllConfigsFromRemoteUseCaseImpl objects for Dagger's Factory interface from three stored
 * providers: the config repository, ConfigSharedUseCase and AppVersionCodeUseCase. Nothing is
 * resolved when the factory itself is built. get() reads all three providers and hands the values
 * to newInstance, which calls the use case constructor in the same order the factory constructor
 * takes its providers.
 */
package com.telnorio.ewano.data.usecase.config;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.config.ConfigRepository;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.core.domain.app_version.AppVersionCodeUseCase;

import dagger.internal.Factory;

public final class AllConfigsFromRemoteUseCaseImpl_Factory implements Factory<AllConfigsFromRemoteUseCaseImpl> {
    private final Provider<AppVersionCodeUseCase> appVersionCodeUseCaseProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<ConfigSharedUseCase> configSharedUseCaseProvider;

    /**
     * The parameter order is repository, shared config use case, then version code use case, while
     * the fields are declared alphabetically. create, newInstance and get() all follow the
     * parameter order.
     */
    public AllConfigsFromRemoteUseCaseImpl_Factory(Provider<ConfigRepository> configRepositoryProvider, Provider<ConfigSharedUseCase> configSharedUseCaseProvider, Provider<AppVersionCodeUseCase> appVersionCodeUseCaseProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.configSharedUseCaseProvider = configSharedUseCaseProvider;
        this.appVersionCodeUseCaseProvider = appVersionCodeUseCaseProvider;
    }

    public static AllConfigsFromRemoteUseCaseImpl_Factory create(Provider<ConfigRepository> configRepositoryProvider, Provider<ConfigSharedUseCase> configSharedUseCaseProvider, Provider<AppVersionCodeUseCase> appVersionCodeUseCaseProvider) {
        return new AllConfigsFromRemoteUseCaseImpl_Factory(configRepositoryProvider, configSharedUseCaseProvider, appVersionCodeUseCaseProvider);
    }

    public static AllConfigsFromRemoteUseCaseImpl newInstance(ConfigRepository configRepository, ConfigSharedUseCase configSharedUseCase, AppVersionCodeUseCase appVersionCodeUseCase) {
        return new AllConfigsFromRemoteUseCaseImpl(configRepository, configSharedUseCase, appVersionCodeUseCase);
    }

    @Override
    public AllConfigsFromRemoteUseCaseImpl get() {
        // The arguments are evaluated left to right, so on every call the repository provider is
        // read first and the version code provider last.
        return newInstance(this.configRepositoryProvider.get(), this.configSharedUseCaseProvider.get(), this.appVersionCodeUseCaseProvider.get());
    }
}
