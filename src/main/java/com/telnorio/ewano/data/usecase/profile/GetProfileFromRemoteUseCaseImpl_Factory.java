/*
 * Builds GetProfileFromRemoteUseCaseImpl objects from three providers: a profile repository, a
 * general use case and an Android Context. The constructor and create() store the providers
 * without reading them. get() resolves all three on each call and passes them to newInstance(),
 * which can also be called directly with ready objects.
 */
package com.telnorio.ewano.data.usecase.profile;

import javax.inject.Provider;

import android.content.Context;

import com.telnorio.ewano.core.data.repository.profile.ProfileRepository;
import com.telnorio.ewano.core.domain.general.GeneralUseCase;

import dagger.internal.Factory;

public final class GetProfileFromRemoteUseCaseImpl_Factory implements Factory {
    private final Provider profileRepositoryProvider;

    private final Provider generalUseCaseProvider;
    /**
     * Held like the other two providers. Its Context is fetched again on every get() call, so the
     * use case receives whatever Context the binding supplies at that moment.
     */
    private final Provider contextProvider;

    public GetProfileFromRemoteUseCaseImpl_Factory(Provider profileRepositoryProvider, Provider generalUseCaseProvider, Provider contextProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.generalUseCaseProvider = generalUseCaseProvider;
        this.contextProvider = contextProvider;
    }

    public static GetProfileFromRemoteUseCaseImpl_Factory create(
            Provider profileRepositoryProvider,
            Provider generalUseCaseProvider,
            Provider contextProvider) {
        return new GetProfileFromRemoteUseCaseImpl_Factory(profileRepositoryProvider, generalUseCaseProvider, contextProvider);
    }

    /**
     * Static entry for callers that already hold all three dependencies, skipping the providers
     * entirely.
     */
    public static GetProfileFromRemoteUseCaseImpl newInstance(ProfileRepository repository, GeneralUseCase generalUseCase, Context context) {
        return new GetProfileFromRemoteUseCaseImpl(repository, generalUseCase, context);
    }

    /**
     * The providers are read in order: repository, general use case, context. The three arguments
     * share the Provider type, so passing them to create() in another order compiles and then
     * fails at these casts.
     */
    @Override
    public GetProfileFromRemoteUseCaseImpl get() {
        return newInstance((ProfileRepository) profileRepositoryProvider.get(),
                (GeneralUseCase) generalUseCaseProvider.get(), (Context) contextProvider.get());
    }
}
