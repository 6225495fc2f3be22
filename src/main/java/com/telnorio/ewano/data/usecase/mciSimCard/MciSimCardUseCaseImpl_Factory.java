/*
 * Supplies MciSimCardUseCaseImpl objects through Dagger's Factory. Each get takes an
 * MciSimCardRepository from the stored provider and passes it through newInstance to the
 * constructor.
 */
package com.telnorio.ewano.data.usecase.mciSimCard;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.mciSimCard.MciSimCardRepository;

import dagger.internal.Factory;

public final class MciSimCardUseCaseImpl_Factory implements Factory {
  private final Provider mciSimCardRepositoryProvider;

  public MciSimCardUseCaseImpl_Factory(
      Provider mciSimCardRepositoryProvider) {
    this.mciSimCardRepositoryProvider = mciSimCardRepositoryProvider;
  }

  @Override
  public MciSimCardUseCaseImpl get() {
    // Each call builds a new use case object. Whether the repository behind it is shared depends
    // on the provider, not on this class.
    return newInstance((MciSimCardRepository) mciSimCardRepositoryProvider.get());
  }

  public static MciSimCardUseCaseImpl_Factory create(
      Provider mciSimCardRepositoryProvider) {
    return new MciSimCardUseCaseImpl_Factory(mciSimCardRepositoryProvider);
  }

  public static MciSimCardUseCaseImpl newInstance(MciSimCardRepository mciSimCardRepository) {
    return new MciSimCardUseCaseImpl(mciSimCardRepository);
  }
}
