/*
 * Builds ProfileUpdateUseCaseImpl objects from the same three kinds of dependency as the
 * remote-profile factory: a profile repository, a general use case and an Android Context. The
 * providers are stored at construction and resolved only in get(), each on every call, before
 * newInstance() runs the constructor.
 */
package com.telnorio.ewano.data.usecase.profile;

import javax.inject.Provider;

import android.content.Context;

import com.telnorio.ewano.core.data.repository.profile.ProfileRepository;
import com.telnorio.ewano.core.domain.general.GeneralUseCase;

import dagger.internal.Factory;

public final class ProfileUpdateUseCaseImpl_Factory implements Factory {
    private final Provider profileRepositoryProvider;

    private final Provider generalUseCaseProvider;
    /**
     * Because the Context is resolved on each get() rather than at construction, the factory
     * itself holds only this provider and never a Context object.
     */
    private final Provider contextProvider;

    public ProfileUpdateUseCaseImpl_Factory(Provider profileRepositoryProvider, Provider generalUseCaseProvider, Provider contextProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.generalUseCaseProvider = generalUseCaseProvider;
        this.contextProvider = contextProvider;
    }

    public static ProfileUpdateUseCaseImpl_Factory create(
            Provider profileRepositoryProvider,
            Provider generalUseCaseProvider,
            Provider contextProvider) {
        return new ProfileUpdateUseCaseImpl_Factory(profileRepositoryProvider, generalUseCaseProvider, contextProvider);
    }

    /**
     * Usable directly when all three dependencies are already available, and no provider is
     * consulted.
     */
    public static ProfileUpdateUseCaseImpl newInstance(ProfileRepository repository, GeneralUseCase generalUseCase, Context context) {
        return new ProfileUpdateUseCaseImpl(repository, generalUseCase, context);
    }

    /**
     * The providers are read in order: repository, general use case, context. All three arguments
     * of create() are Provider, so a wrong order compiles and only fails at these casts.
     */
    @Override
    public ProfileUpdateUseCaseImpl get() {
        return newInstance((ProfileRepository) profileRepositoryProvider.get(),
                (GeneralUseCase) generalUseCaseProvider.get(), (Context) contextProvider.get());
    }
}
