/*
 * Builds GeneralUseCaseImpl objects for Dagger. The factory keeps one repository provider, and
 * each get call asks it for a GeneralRepository, casts it, and passes it through newInstance to
 * the constructor.
 */
package com.telnorio.ewano.data.usecase.general;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.general.GeneralRepository;

import dagger.internal.Factory;

public final class GeneralUseCaseImpl_Factory implements Factory {
  private final Provider generalRepositoryProvider;

  public GeneralUseCaseImpl_Factory(Provider generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public GeneralUseCaseImpl get() {
    // The raw provider carries no type, so this cast is the only check, and any other type throws
    // ClassCastException here.
    return newInstance((GeneralRepository) generalRepositoryProvider.get());
  }

  public static GeneralUseCaseImpl_Factory create(
      Provider generalRepositoryProvider) {
    return new GeneralUseCaseImpl_Factory(generalRepositoryProvider);
  }

  public static GeneralUseCaseImpl newInstance(GeneralRepository generalRepository) {
    return new GeneralUseCaseImpl(generalRepository);
  }
}
