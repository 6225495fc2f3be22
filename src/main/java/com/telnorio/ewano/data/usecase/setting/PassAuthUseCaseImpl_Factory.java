/*
 * Supplies PassAuthUseCaseImpl objects to Dagger. get() draws one value from the stored provider,
 * casts it to PassAuthRepository and forwards it to newInstance, so each call builds a new use
 * case.
 */
package com.telnorio.ewano.data.usecase.setting;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.setting.PassAuthRepository;

import dagger.internal.Factory;

public final class PassAuthUseCaseImpl_Factory implements Factory {
  /**
   * The field is an untyped Provider, so its values are checked only by the cast in get().
   */
  private final Provider repositoryProvider;

  public PassAuthUseCaseImpl_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static PassAuthUseCaseImpl_Factory create(Provider repositoryProvider) {
    return new PassAuthUseCaseImpl_Factory(repositoryProvider);
  }

  public static PassAuthUseCaseImpl newInstance(PassAuthRepository passAuthRepository) {
    return new PassAuthUseCaseImpl(passAuthRepository);
  }

  @Override
  public PassAuthUseCaseImpl get() {
    return newInstance((PassAuthRepository) repositoryProvider.get());
  }
}
