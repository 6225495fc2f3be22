/*
 * Creates ContentSharedUseCaseImp instances for Dagger's Factory interface from a single
 * ConfigRepository provider, which is read when get() runs.
 */
package com.telnorio.ewano.data.usecase.config;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.config.ConfigRepository;

import dagger.internal.Factory;

public final class ContentSharedUseCaseImp_Factory implements Factory<ContentSharedUseCaseImp> {
    private final Provider<ConfigRepository> repositoryProvider;

    public ContentSharedUseCaseImp_Factory(Provider<ConfigRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ContentSharedUseCaseImp_Factory create(Provider<ConfigRepository> repositoryProvider) {
        return new ContentSharedUseCaseImp_Factory(repositoryProvider);
    }

    /**
     * Builds the use case from a repository already in hand. get() delegates here after resolving
     * the provider.
     */
    public static ContentSharedUseCaseImp newInstance(ConfigRepository configRepository) {
        return new ContentSharedUseCaseImp(configRepository);
    }

    @Override
    public ContentSharedUseCaseImp get() {
        // Returns a fresh use case on each call. Any sharing of the repository comes from the
        // provider's binding.
        return newInstance(this.repositoryProvider.get());
    }
}
