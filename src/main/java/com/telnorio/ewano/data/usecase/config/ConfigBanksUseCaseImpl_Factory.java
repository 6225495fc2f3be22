/*
 * Produces ConfigBanksUseCaseImpl instances for Dagger's Factory interface. Its only dependency is
 * a ConfigSharedUseCase provider, which is read each time get() runs.
 */
package com.telnorio.ewano.data.usecase.config;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import dagger.internal.Factory;

public final class ConfigBanksUseCaseImpl_Factory implements Factory<ConfigBanksUseCaseImpl> {
    private final Provider<ConfigSharedUseCase> configSharedUseCaseProvider;

    public ConfigBanksUseCaseImpl_Factory(Provider<ConfigSharedUseCase> configSharedUseCaseProvider) {
        this.configSharedUseCaseProvider = configSharedUseCaseProvider;
    }

    public static ConfigBanksUseCaseImpl_Factory create(Provider<ConfigSharedUseCase> configSharedUseCaseProvider) {
        return new ConfigBanksUseCaseImpl_Factory(configSharedUseCaseProvider);
    }

    /**
     * Lets callers build the use case from a ConfigSharedUseCase they already hold. get() also
     * goes through here.
     */
    public static ConfigBanksUseCaseImpl newInstance(ConfigSharedUseCase configSharedUseCase) {
        return new ConfigBanksUseCaseImpl(configSharedUseCase);
    }

    @Override
    public ConfigBanksUseCaseImpl get() {
        // Every call returns a new use case; nothing is cached in this factory.
        return newInstance(this.configSharedUseCaseProvider.get());
    }
}
