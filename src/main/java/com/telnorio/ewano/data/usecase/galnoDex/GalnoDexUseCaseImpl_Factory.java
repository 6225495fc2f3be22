package com.telnorio.ewano.data.usecase.galnoDex;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.GalnoDex.GalnoDexRepository;

import dagger.internal.Factory;

/**
 * The repository's package segment GalnoDex is capitalised, unlike this class's own package.
 * Each get() builds a new use case.
 */
public final class GalnoDexUseCaseImpl_Factory implements Factory {
  private final Provider galnoDexRepositoryProvider;

  public GalnoDexUseCaseImpl_Factory(Provider galnoDexRepositoryProvider) {
    this.galnoDexRepositoryProvider = galnoDexRepositoryProvider;
  }

  public static GalnoDexUseCaseImpl_Factory create(Provider galnoDexRepositoryProvider) {
    return new GalnoDexUseCaseImpl_Factory(galnoDexRepositoryProvider);
  }

  public static GalnoDexUseCaseImpl newInstance(GalnoDexRepository galnoDexRepository) {
    return new GalnoDexUseCaseImpl(galnoDexRepository);
  }

  @Override
  public GalnoDexUseCaseImpl get() {
    // The runtime cast throws ClassCastException if the bound value is not a
    // GalnoDexRepository.
    return newInstance((GalnoDexRepository) galnoDexRepositoryProvider.get());
  }
}
