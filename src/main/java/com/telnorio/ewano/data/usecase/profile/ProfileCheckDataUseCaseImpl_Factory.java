/*
 * Builds ProfileCheckDataUseCaseImpl objects around a ProfileRepository. The provider passed to
 * create() is stored and then resolved on every get() call. newInstance() does the construction,
 * so callers that already hold a repository can skip the provider.
 */
package com.telnorio.ewano.data.usecase.profile;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.profile.ProfileRepository;

import dagger.internal.Factory;

public final class ProfileCheckDataUseCaseImpl_Factory implements Factory {
    private final Provider profileRepositoryProvider;

    public ProfileCheckDataUseCaseImpl_Factory(Provider profileRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public static ProfileCheckDataUseCaseImpl_Factory create(
            Provider profileRepositoryProvider) {
        return new ProfileCheckDataUseCaseImpl_Factory(profileRepositoryProvider);
    }

    public static ProfileCheckDataUseCaseImpl newInstance(ProfileRepository repository) {
        return new ProfileCheckDataUseCaseImpl(repository);
    }

    @Override
    public ProfileCheckDataUseCaseImpl get() {
        // The cast is the only type check on the result of the raw provider.
        return newInstance((ProfileRepository) profileRepositoryProvider.get());
    }
}
