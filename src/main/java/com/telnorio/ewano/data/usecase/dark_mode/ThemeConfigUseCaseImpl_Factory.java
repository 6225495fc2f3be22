/*
 * Supplies ThemeConfigUseCaseImpl, backed by a ThemeConfigRepository, to Dagger. The provider kept
 * by create or the constructor is resolved inside get, and the repository is passed to
 * newInstance, which is the only place the use case constructor is called.
 */
package com.telnorio.ewano.data.usecase.dark_mode;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.dark_mode.ThemeConfigRepository;

import dagger.internal.Factory;

public final class ThemeConfigUseCaseImpl_Factory implements Factory<ThemeConfigUseCaseImpl> {
  private final Provider<ThemeConfigRepository> themeConfigRepositoryProvider;

  public ThemeConfigUseCaseImpl_Factory(
      Provider<ThemeConfigRepository> themeConfigRepositoryProvider) {
    this.themeConfigRepositoryProvider = themeConfigRepositoryProvider;
  }

  @Override
  public ThemeConfigUseCaseImpl get() {
    return newInstance(themeConfigRepositoryProvider.get());
  }

  public static ThemeConfigUseCaseImpl_Factory create(
      Provider<ThemeConfigRepository> themeConfigRepositoryProvider) {
    return new ThemeConfigUseCaseImpl_Factory(themeConfigRepositoryProvider);
  }

  /**
   * Usable directly when a ThemeConfigRepository is already held, skipping provider resolution.
   */
  public static ThemeConfigUseCaseImpl newInstance(
      ThemeConfigRepository themeConfigRepository) {
    return new ThemeConfigUseCaseImpl(themeConfigRepository);
  }
}
