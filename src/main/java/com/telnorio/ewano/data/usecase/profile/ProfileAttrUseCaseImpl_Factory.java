/*
 * Supplies ProfileAttrUseCaseImpl objects backed by a ProfileRepository: get() reads the stored
 * provider on each call and builds a new use case through newInstance().
 */
package com.telnorio.ewano.data.usecase.profile;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.profile.ProfileRepository;

import dagger.internal.Factory;

public final class ProfileAttrUseCaseImpl_Factory implements Factory {
    private final Provider profileRepositoryProvider;

    public ProfileAttrUseCaseImpl_Factory(Provider profileRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public static ProfileAttrUseCaseImpl_Factory create(
            Provider profileRepositoryProvider) {
        return new ProfileAttrUseCaseImpl_Factory(profileRepositoryProvider);
    }

    public static ProfileAttrUseCaseImpl newInstance(ProfileRepository repository) {
        return new ProfileAttrUseCaseImpl(repository);
    }

    @Override
    public ProfileAttrUseCaseImpl get() {
        // The provider is raw, so this cast is the type check, and a mismatch throws
        // ClassCastException here.
        return newInstance((ProfileRepository) profileRepositoryProvider.get());
    }
}
