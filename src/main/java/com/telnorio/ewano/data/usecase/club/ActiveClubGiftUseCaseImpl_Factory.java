/*
 * Builds ActiveClubGiftUseCaseImpl objects for Dagger's Factory interface from two stored
 * providers, one for the club repository and one for ClubEnumUseCase. Both are resolved only when
 * get() runs. newInstance does the same construction without providers, for callers that already
 * hold both dependencies.
 */
package com.telnorio.ewano.data.usecase.club;

import com.telnorio.ewano.core.data.repository.club.ClubRepository;
import com.telnorio.ewano.core.domain.club.ClubEnumUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActiveClubGiftUseCaseImpl_Factory implements Factory<ActiveClubGiftUseCaseImpl> {
    private final Provider<ClubEnumUseCase> clubEnumUseCaseProvider;
    private final Provider<ClubRepository> clubRepositoryProvider;

    /**
     * The repository comes first here, matching newInstance and the use case constructor, even
     * though the fields are declared in the other order.
     */
    public ActiveClubGiftUseCaseImpl_Factory(Provider<ClubRepository> clubRepositoryProvider, Provider<ClubEnumUseCase> clubEnumUseCaseProvider) {
        this.clubRepositoryProvider = clubRepositoryProvider;
        this.clubEnumUseCaseProvider = clubEnumUseCaseProvider;
    }

    public static ActiveClubGiftUseCaseImpl_Factory create(Provider<ClubRepository> clubRepositoryProvider, Provider<ClubEnumUseCase> clubEnumUseCaseProvider) {
        return new ActiveClubGiftUseCaseImpl_Factory(clubRepositoryProvider, clubEnumUseCaseProvider);
    }

    public static ActiveClubGiftUseCaseImpl newInstance(ClubRepository clubRepository, ClubEnumUseCase clubEnumUseCase) {
        return new ActiveClubGiftUseCaseImpl(clubRepository, clubEnumUseCase);
    }

    @Override
    public ActiveClubGiftUseCaseImpl get() {
        // Each call asks both providers again and returns a new object.
        return newInstance(this.clubRepositoryProvider.get(), this.clubEnumUseCaseProvider.get());
    }
}
