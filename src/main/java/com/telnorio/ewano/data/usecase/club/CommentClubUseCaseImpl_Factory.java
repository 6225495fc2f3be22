/*
 * Creates CommentClubUseCaseImpl instances for Dagger's Factory interface from a ClubRepository
 * and an ExtraClubUseCase. Both are pulled from stored providers each time get() runs.
 */
package com.telnorio.ewano.data.usecase.club;

import com.telnorio.ewano.core.data.repository.club.ClubRepository;
import com.telnorio.ewano.core.domain.club.ExtraClubUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CommentClubUseCaseImpl_Factory implements Factory<CommentClubUseCaseImpl> {
    private final Provider<ClubRepository> clubRepositoryProvider;
    private final Provider<ExtraClubUseCase> extraClubUseCaseProvider;

    /**
     * Both providers are only stored here, so building the factory creates neither dependency.
     */
    public CommentClubUseCaseImpl_Factory(Provider<ClubRepository> clubRepositoryProvider, Provider<ExtraClubUseCase> extraClubUseCaseProvider) {
        this.clubRepositoryProvider = clubRepositoryProvider;
        this.extraClubUseCaseProvider = extraClubUseCaseProvider;
    }

    public static CommentClubUseCaseImpl_Factory create(Provider<ClubRepository> clubRepositoryProvider, Provider<ExtraClubUseCase> extraClubUseCaseProvider) {
        return new CommentClubUseCaseImpl_Factory(clubRepositoryProvider, extraClubUseCaseProvider);
    }

    /**
     * Static entry point for callers that already hold both dependencies and need no providers.
     */
    public static CommentClubUseCaseImpl newInstance(ClubRepository clubRepository, ExtraClubUseCase extraClubUseCase) {
        return new CommentClubUseCaseImpl(clubRepository, extraClubUseCase);
    }

    @Override
    public CommentClubUseCaseImpl get() {
        // Builds a new use case per call, fetching the repository before the extra club use case.
        return newInstance(this.clubRepositoryProvider.get(), this.extraClubUseCaseProvider.get());
    }
}
