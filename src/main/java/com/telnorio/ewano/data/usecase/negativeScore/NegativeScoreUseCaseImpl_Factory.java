/*
 * Produces NegativeScoreUseCaseImpl objects for Dagger. The get method requests a
 * NegativeScoreRepository from the stored provider, casts it, and passes it to the constructor
 * through newInstance.
 */
package com.telnorio.ewano.data.usecase.negativeScore;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.negativeScore.NegativeScoreRepository;

import dagger.internal.Factory;

public final class NegativeScoreUseCaseImpl_Factory implements Factory {
  private final Provider repositoryProvider;

  public NegativeScoreUseCaseImpl_Factory(
      Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NegativeScoreUseCaseImpl get() {
    return newInstance((NegativeScoreRepository) repositoryProvider.get());
  }

  public static NegativeScoreUseCaseImpl_Factory create(
      Provider repositoryProvider) {
    return new NegativeScoreUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Callers that already hold the repository can build the use case here without going through a
   * provider.
   */
  public static NegativeScoreUseCaseImpl newInstance(NegativeScoreRepository repository) {
    return new NegativeScoreUseCaseImpl(repository);
  }
}
