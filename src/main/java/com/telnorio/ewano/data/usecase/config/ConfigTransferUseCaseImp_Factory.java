/*
 * Makes ConfigTransferUseCaseImp instances for Dagger's Factory interface from one
 * ConfigSharedUseCase provider. The provider is stored as sharedUseCaseProvider and read only
 * inside get().
 */
package com.telnorio.ewano.data.usecase.config;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import dagger.internal.Factory;

public final class ConfigTransferUseCaseImp_Factory implements Factory<ConfigTransferUseCaseImp> {
    private final Provider<ConfigSharedUseCase> sharedUseCaseProvider;

    public ConfigTransferUseCaseImp_Factory(Provider<ConfigSharedUseCase> sharedUseCaseProvider) {
        this.sharedUseCaseProvider = sharedUseCaseProvider;
    }

    /**
     * Static shorthand for the constructor; no dependency is created yet.
     */
    public static ConfigTransferUseCaseImp_Factory create(Provider<ConfigSharedUseCase> sharedUseCaseProvider) {
        return new ConfigTransferUseCaseImp_Factory(sharedUseCaseProvider);
    }

    public static ConfigTransferUseCaseImp newInstance(ConfigSharedUseCase configSharedUseCase) {
        return new ConfigTransferUseCaseImp(configSharedUseCase);
    }

    @Override
    public ConfigTransferUseCaseImp get() {
        // Asks the provider on each call and returns a new use case, so this factory keeps no
        // instance.
        return newInstance(this.sharedUseCaseProvider.get());
    }
}
