/*
 * Produces ProfileClubUseCaseImpl objects that depend on a ProfileSharedUseCase rather than
 * directly on a repository. That dependency is obtained from the stored provider each time get()
 * runs.
 */
package com.telnorio.ewano.data.usecase.profile;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase;

import dagger.internal.Factory;

public final class ProfileClubUseCaseImpl_Factory implements Factory {
    private final Provider profileSharedUseCaseProvider;

    public ProfileClubUseCaseImpl_Factory(Provider profileSharedUseCaseProvider) {
        this.profileSharedUseCaseProvider = profileSharedUseCaseProvider;
    }

    public static ProfileClubUseCaseImpl_Factory create(
            Provider profileSharedUseCaseProvider) {
        return new ProfileClubUseCaseImpl_Factory(profileSharedUseCaseProvider);
    }

    public static ProfileClubUseCaseImpl newInstance(ProfileSharedUseCase profileSharedUseCase) {
        return new ProfileClubUseCaseImpl(profileSharedUseCase);
    }

    @Override
    public ProfileClubUseCaseImpl get() {
        // A provider that yields anything other than a ProfileSharedUseCase throws
        // ClassCastException here.
        return newInstance((ProfileSharedUseCase) profileSharedUseCaseProvider.get());
    }
}
