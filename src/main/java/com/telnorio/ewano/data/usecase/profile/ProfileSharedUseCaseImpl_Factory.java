/*
 * Creates ProfileSharedUseCaseImpl objects from a ProfileRepository provider, and each get() reads
 * the provider and builds a new instance via newInstance(). The club, destination-card and top-up
 * factories take a ProfileSharedUseCase provider as their input.
 */
package com.telnorio.ewano.data.usecase.profile;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.profile.ProfileRepository;

import dagger.internal.Factory;

public final class ProfileSharedUseCaseImpl_Factory implements Factory {
    private final Provider profileRepositoryProvider;

    public ProfileSharedUseCaseImpl_Factory(Provider profileRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public static ProfileSharedUseCaseImpl_Factory create(
            Provider profileRepositoryProvider) {
        return new ProfileSharedUseCaseImpl_Factory(profileRepositoryProvider);
    }

    public static ProfileSharedUseCaseImpl newInstance(ProfileRepository repository) {
        return new ProfileSharedUseCaseImpl(repository);
    }

    @Override
    public ProfileSharedUseCaseImpl get() {
        // A mismatched binding fails at this cast, not when the factory is created.
        return newInstance((ProfileRepository) profileRepositoryProvider.get());
    }
}
