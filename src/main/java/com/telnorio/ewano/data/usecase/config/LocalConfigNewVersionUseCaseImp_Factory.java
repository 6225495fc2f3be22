/*
 * Builds LocalConfigNewVersionUseCaseImp objects for Dagger's Factory interface from a single
 * ConfigSharedUseCase provider. The provider is stored on construction and read each time get()
 * runs.
 */
package com.telnorio.ewano.data.usecase.config;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import dagger.internal.Factory;

public final class LocalConfigNewVersionUseCaseImp_Factory implements Factory<LocalConfigNewVersionUseCaseImp> {
    private final Provider<ConfigSharedUseCase> configSharedUseCaseProvider;

    public LocalConfigNewVersionUseCaseImp_Factory(Provider<ConfigSharedUseCase> configSharedUseCaseProvider) {
        this.configSharedUseCaseProvider = configSharedUseCaseProvider;
    }

    public static LocalConfigNewVersionUseCaseImp_Factory create(Provider<ConfigSharedUseCase> configSharedUseCaseProvider) {
        return new LocalConfigNewVersionUseCaseImp_Factory(configSharedUseCaseProvider);
    }

    /**
     * Constructs the use case from a ConfigSharedUseCase already in hand, with no provider
     * involved.
     */
    public static LocalConfigNewVersionUseCaseImp newInstance(ConfigSharedUseCase configSharedUseCase) {
        return new LocalConfigNewVersionUseCaseImp(configSharedUseCase);
    }

    @Override
    public LocalConfigNewVersionUseCaseImp get() {
        // No caching here: each call yields a new use case.
        return newInstance(this.configSharedUseCaseProvider.get());
    }
}
