/*
 * Supplies ProfileTopUpUseCaseImpl objects built on a ProfileSharedUseCase. The stored provider is
 * resolved inside get(), once per call, and the result is handed to newInstance().
 */
package com.telnorio.ewano.data.usecase.profile;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase;

import dagger.internal.Factory;

public final class ProfileTopUpUseCaseImpl_Factory implements Factory {
    private final Provider profileSharedUseCaseProvider;

    public ProfileTopUpUseCaseImpl_Factory(Provider profileSharedUseCaseProvider) {
        this.profileSharedUseCaseProvider = profileSharedUseCaseProvider;
    }

    public static ProfileTopUpUseCaseImpl_Factory create(
            Provider profileSharedUseCaseProvider) {
        return new ProfileTopUpUseCaseImpl_Factory(profileSharedUseCaseProvider);
    }

    public static ProfileTopUpUseCaseImpl newInstance(ProfileSharedUseCase profileSharedUseCase) {
        return new ProfileTopUpUseCaseImpl(profileSharedUseCase);
    }

    @Override
    public ProfileTopUpUseCaseImpl get() {
        // With the raw provider, this cast is the only place the ProfileSharedUseCase type is
        // checked.
        return newInstance((ProfileSharedUseCase) profileSharedUseCaseProvider.get());
    }
}
