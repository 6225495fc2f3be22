package com.telnorio.ewano.data.usecase.general;

import provider.Provider2;

import com.telnorio.ewano.core.data.repository.general.GeneralRepository;

import dagger.internal.Factory;

/**
 * Builds a GeneralUseCaseImpl on each get call; no instance is cached here, so any sharing depends
 * on the supplied provider.
 */
public final class GeneralUseCaseImpl_Factory implements Factory {
  private final Provider2 generalRepositoryProvider;

  public GeneralUseCaseImpl_Factory(Provider2 generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public GeneralUseCaseImpl get() {
    // The cast fails with ClassCastException if the provider yields something other than a
    // GeneralRepository.
    return newInstance((GeneralRepository) generalRepositoryProvider.get());
  }

  public static GeneralUseCaseImpl_Factory create(
      Provider2 generalRepositoryProvider) {
    return new GeneralUseCaseImpl_Factory(generalRepositoryProvider);
  }

  public static GeneralUseCaseImpl newInstance(GeneralRepository generalRepository) {
    return new GeneralUseCaseImpl(generalRepository);
  }
}
