/*
 * Yields DonateClubUseCaseImpl instances for Dagger's Factory interface. It wraps a single
 * ClubRepository provider that is resolved on each get() call.
 */
package com.telnorio.ewano.data.usecase.club;

import com.telnorio.ewano.core.data.repository.club.ClubRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DonateClubUseCaseImpl_Factory implements Factory<DonateClubUseCaseImpl> {
    private final Provider<ClubRepository> clubRepositoryProvider;

    public DonateClubUseCaseImpl_Factory(Provider<ClubRepository> clubRepositoryProvider) {
        this.clubRepositoryProvider = clubRepositoryProvider;
    }

    public static DonateClubUseCaseImpl_Factory create(Provider<ClubRepository> clubRepositoryProvider) {
        return new DonateClubUseCaseImpl_Factory(clubRepositoryProvider);
    }

    public static DonateClubUseCaseImpl newInstance(ClubRepository clubRepository) {
        return new DonateClubUseCaseImpl(clubRepository);
    }

    @Override
    public DonateClubUseCaseImpl get() {
        // Returns a new use case on every call. Whether the repository behind it is shared is
        // decided by the provider's binding.
        return newInstance(this.clubRepositoryProvider.get());
    }
}
