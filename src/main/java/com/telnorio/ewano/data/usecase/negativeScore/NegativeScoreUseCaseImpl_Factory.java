package com.telnorio.ewano.data.usecase.negativeScore;

import provider.Provider2;

import com.telnorio.ewano.core.data.repository.negativeScore.NegativeScoreRepository;

import dagger.internal.Factory;

/**
 * Each get call builds a NegativeScoreUseCaseImpl; the factory itself holds no instance between
 * calls.
 */
public final class NegativeScoreUseCaseImpl_Factory implements Factory {
  private final Provider2 repositoryProvider;

  public NegativeScoreUseCaseImpl_Factory(
      Provider2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NegativeScoreUseCaseImpl get() {
    // The provider is queried on each call, and a result that is not a NegativeScoreRepository
    // makes the cast throw.
    return newInstance((NegativeScoreRepository) repositoryProvider.get());
  }

  public static NegativeScoreUseCaseImpl_Factory create(
      Provider2 repositoryProvider) {
    return new NegativeScoreUseCaseImpl_Factory(repositoryProvider);
  }

  public static NegativeScoreUseCaseImpl newInstance(NegativeScoreRepository repository) {
    return new NegativeScoreUseCaseImpl(repository);
  }
}
