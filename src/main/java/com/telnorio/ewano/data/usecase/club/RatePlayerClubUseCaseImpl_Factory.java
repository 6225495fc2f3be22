/*
 * Makes RatePlayerClubUseCaseImpl instances for Dagger's Factory interface from one stored
 * ClubRepository provider, which is read only inside get().
 */
package com.telnorio.ewano.data.usecase.club;

import com.telnorio.ewano.core.data.repository.club.ClubRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RatePlayerClubUseCaseImpl_Factory implements Factory<RatePlayerClubUseCaseImpl> {
    private final Provider<ClubRepository> clubRepositoryProvider;

    public RatePlayerClubUseCaseImpl_Factory(Provider<ClubRepository> clubRepositoryProvider) {
        this.clubRepositoryProvider = clubRepositoryProvider;
    }

    /**
     * Static shorthand for the constructor; it only stores the provider and resolves nothing.
     */
    public static RatePlayerClubUseCaseImpl_Factory create(Provider<ClubRepository> clubRepositoryProvider) {
        return new RatePlayerClubUseCaseImpl_Factory(clubRepositoryProvider);
    }

    /**
     * Builds the use case directly from a repository already in hand, and get() delegates to it.
     */
    public static RatePlayerClubUseCaseImpl newInstance(ClubRepository clubRepository) {
        return new RatePlayerClubUseCaseImpl(clubRepository);
    }

    @Override
    public RatePlayerClubUseCaseImpl get() {
        return newInstance(this.clubRepositoryProvider.get());
    }
}
