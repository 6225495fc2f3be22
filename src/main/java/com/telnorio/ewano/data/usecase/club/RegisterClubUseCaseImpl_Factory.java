/*
 * Supplies RegisterClubUseCaseImpl instances through Dagger's Factory interface. It holds
 * providers for ClubRepository and ClubEnumUseCase and asks each for a value only when get() runs.
 */
package com.telnorio.ewano.data.usecase.club;

import com.telnorio.ewano.core.data.repository.club.ClubRepository;
import com.telnorio.ewano.core.domain.club.ClubEnumUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RegisterClubUseCaseImpl_Factory implements Factory<RegisterClubUseCaseImpl> {
    private final Provider<ClubEnumUseCase> clubEnumUseCaseProvider;
    private final Provider<ClubRepository> clubRepositoryProvider;

    /**
     * Takes the repository provider first. create and newInstance keep that order, which is the
     * order the use case constructor expects.
     */
    public RegisterClubUseCaseImpl_Factory(Provider<ClubRepository> clubRepositoryProvider, Provider<ClubEnumUseCase> clubEnumUseCaseProvider) {
        this.clubRepositoryProvider = clubRepositoryProvider;
        this.clubEnumUseCaseProvider = clubEnumUseCaseProvider;
    }

    public static RegisterClubUseCaseImpl_Factory create(Provider<ClubRepository> clubRepositoryProvider, Provider<ClubEnumUseCase> clubEnumUseCaseProvider) {
        return new RegisterClubUseCaseImpl_Factory(clubRepositoryProvider, clubEnumUseCaseProvider);
    }

    public static RegisterClubUseCaseImpl newInstance(ClubRepository clubRepository, ClubEnumUseCase clubEnumUseCase) {
        return new RegisterClubUseCaseImpl(clubRepository, clubEnumUseCase);
    }

    @Override
    public RegisterClubUseCaseImpl get() {
        // Each call builds a fresh use case, so this factory keeps no instance.
        return newInstance(this.clubRepositoryProvider.get(), this.clubEnumUseCaseProvider.get());
    }
}
