/*
 * Lets Dagger create EvriNexUseCaseImpl on demand. The stored provider is consulted inside get, so
 * the EvriNexRepository is resolved only when a use case is requested, not when the factory is
 * made.
 */
package com.telnorio.ewano.data.usecase.car;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.car.EvriNexRepository;

import dagger.internal.Factory;

/**
 * Supplies EvriNexUseCaseImpl objects built around a EvriNexRepository.
 */
public final class EvriNexUseCaseImpl_Factory implements Factory<EvriNexUseCaseImpl> {
  private final Provider<EvriNexRepository> evriNexRepositoryProvider;

  public EvriNexUseCaseImpl_Factory(Provider<EvriNexRepository> evriNexRepositoryProvider) {
    this.evriNexRepositoryProvider = evriNexRepositoryProvider;
  }

  /**
   * Builds a new use case each call. It never caches, because newInstance invokes the constructor
   * every time.
   */
  @Override
  public EvriNexUseCaseImpl get() {
    return newInstance(evriNexRepositoryProvider.get());
  }

  public static EvriNexUseCaseImpl_Factory create(
      Provider<EvriNexRepository> evriNexRepositoryProvider) {
    return new EvriNexUseCaseImpl_Factory(evriNexRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository and need no provider.
   */
  public static EvriNexUseCaseImpl newInstance(EvriNexRepository repository) {
    return new EvriNexUseCaseImpl(repository);
  }
}
