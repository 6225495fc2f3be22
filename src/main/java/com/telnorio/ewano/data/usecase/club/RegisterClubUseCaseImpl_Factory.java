package com.telnorio.ewano.data.usecase.club;

import com.telnorio.ewano.core.data.repository.club.ClubRepository;
import com.telnorio.ewano.core.domain.club.ClubEnumUseCase;

import inject.Provider2;

import di.Factory;

/**
 * Builds a RegisterClubUseCaseImpl from a club repository and a club enum use case, both obtained
 * lazily from providers.
 */
public final class RegisterClubUseCaseImpl_Factory implements Factory<RegisterClubUseCaseImpl> {
    private final Provider2<ClubEnumUseCase> clubEnumUseCaseProvider;
    private final Provider2<ClubRepository> clubRepositoryProvider;

    /**
     * Repository provider comes first in every signature here; create(), the constructor and
     * newInstance must stay aligned.
     */
    public RegisterClubUseCaseImpl_Factory(Provider2<ClubRepository> clubRepositoryProvider, Provider2<ClubEnumUseCase> clubEnumUseCaseProvider) {
        this.clubRepositoryProvider = clubRepositoryProvider;
        this.clubEnumUseCaseProvider = clubEnumUseCaseProvider;
    }

    public static RegisterClubUseCaseImpl_Factory create(Provider2<ClubRepository> clubRepositoryProvider, Provider2<ClubEnumUseCase> clubEnumUseCaseProvider) {
        return new RegisterClubUseCaseImpl_Factory(clubRepositoryProvider, clubEnumUseCaseProvider);
    }

    public static RegisterClubUseCaseImpl newInstance(ClubRepository clubRepository, ClubEnumUseCase clubEnumUseCase) {
        return new RegisterClubUseCaseImpl(clubRepository, clubEnumUseCase);
    }

    @Override
    public RegisterClubUseCaseImpl get() {
        // Both dependencies are fetched anew on each call before the use case is constructed.
        return newInstance(this.clubRepositoryProvider.get(), this.clubEnumUseCaseProvider.get());
    }
}
