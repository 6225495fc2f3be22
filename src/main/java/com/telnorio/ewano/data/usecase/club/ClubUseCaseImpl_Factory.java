/*
 * Produces ClubUseCaseImpl instances for Dagger's Factory interface from two stored providers, one
 * for ClubRepository and one for ClubEnumUseCase. Neither provider is asked for a value until
 * get() runs.
 */
package com.telnorio.ewano.data.usecase.club;

import com.telnorio.ewano.core.data.repository.club.ClubRepository;
import com.telnorio.ewano.core.domain.club.ClubEnumUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClubUseCaseImpl_Factory implements Factory<ClubUseCaseImpl> {
    private final Provider<ClubEnumUseCase> clubEnumUseCaseProvider;
    private final Provider<ClubRepository> clubRepositoryProvider;

    /**
     * The repository provider comes first here and in create. This is the same order in which
     * newInstance passes the dependencies to the use case constructor.
     */
    public ClubUseCaseImpl_Factory(Provider<ClubRepository> clubRepositoryProvider, Provider<ClubEnumUseCase> clubEnumUseCaseProvider) {
        this.clubRepositoryProvider = clubRepositoryProvider;
        this.clubEnumUseCaseProvider = clubEnumUseCaseProvider;
    }

    public static ClubUseCaseImpl_Factory create(Provider<ClubRepository> clubRepositoryProvider, Provider<ClubEnumUseCase> clubEnumUseCaseProvider) {
        return new ClubUseCaseImpl_Factory(clubRepositoryProvider, clubEnumUseCaseProvider);
    }

    public static ClubUseCaseImpl newInstance(ClubRepository clubRepository, ClubEnumUseCase clubEnumUseCase) {
        return new ClubUseCaseImpl(clubRepository, clubEnumUseCase);
    }

    @Override
    public ClubUseCaseImpl get() {
        // Java evaluates the arguments left to right, so the repository is obtained before the
        // enum use case on every call. Nothing is cached.
        return newInstance(this.clubRepositoryProvider.get(), this.clubEnumUseCaseProvider.get());
    }
}
