package com.telnorio.ewano.data.usecase.profile;

import inject.Provider2;

import android.content.Context;

import com.telnorio.ewano.core.data.repository.profile.ProfileRepository;
import com.telnorio.ewano.core.domain.general.GeneralUseCase;

import dagger.internal.Factory;

/**
 * Builds GetProfileFromRemoteUseCaseImpl from a ProfileRepository, a GeneralUseCase and an Android
 * Context. All three providers are read on each get().
 */
public final class GetProfileFromRemoteUseCaseImpl_Factory implements Factory {
    private final Provider2 profileRepositoryProvider;

    private final Provider2 generalUseCaseProvider;
    private final Provider2 contextProvider;

    public GetProfileFromRemoteUseCaseImpl_Factory(Provider2 profileRepositoryProvider, Provider2 generalUseCaseProvider, Provider2 contextProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.generalUseCaseProvider = generalUseCaseProvider;
        this.contextProvider = contextProvider;
    }

    public static GetProfileFromRemoteUseCaseImpl_Factory create(
            Provider2 profileRepositoryProvider,
            Provider2 generalUseCaseProvider,
            Provider2 contextProvider) {
        return new GetProfileFromRemoteUseCaseImpl_Factory(profileRepositoryProvider, generalUseCaseProvider, contextProvider);
    }

    public static GetProfileFromRemoteUseCaseImpl newInstance(ProfileRepository repository, GeneralUseCase generalUseCase, Context context) {
        return new GetProfileFromRemoteUseCaseImpl(repository, generalUseCase, context);
    }

    /**
     * The providers are read in order: repository, general use case, context. The three arguments
     * share the Provider2 type, so passing them to create() in another order compiles and then
     * fails at these casts.
     */
    @Override
    public GetProfileFromRemoteUseCaseImpl get() {
        return newInstance((ProfileRepository) profileRepositoryProvider.get(),
                (GeneralUseCase) generalUseCaseProvider.get(), (Context) contextProvider.get());
    }
}
