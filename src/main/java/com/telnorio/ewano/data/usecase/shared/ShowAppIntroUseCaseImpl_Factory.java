/*
 * Supplies ShowAppIntroUseCaseImpl objects to Dagger from a Provider of ShowAppIntroRepository.
 * create and the public constructor both just store the provider. The repository is fetched on
 * each get() call, not when the factory is built, and is then handed to newInstance, which
 * constructs a new use case.
 */
package com.telnorio.ewano.data.usecase.shared;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.shared.ShowAppIntroRepository;

import dagger.internal.Factory;

public final class ShowAppIntroUseCaseImpl_Factory implements Factory {
  private final Provider showAppIntroRepositoryProvider;

  public ShowAppIntroUseCaseImpl_Factory(Provider showAppIntroRepositoryProvider) {
    this.showAppIntroRepositoryProvider = showAppIntroRepositoryProvider;
  }

  public static ShowAppIntroUseCaseImpl_Factory create(Provider showAppIntroRepositoryProvider) {
    return new ShowAppIntroUseCaseImpl_Factory(showAppIntroRepositoryProvider);
  }

  public static ShowAppIntroUseCaseImpl newInstance(ShowAppIntroRepository showAppIntroRepository) {
    return new ShowAppIntroUseCaseImpl(showAppIntroRepository);
  }

  @Override
  public ShowAppIntroUseCaseImpl get() {
    // A value of the wrong type stops here with ClassCastException.
    return newInstance((ShowAppIntroRepository) showAppIntroRepositoryProvider.get());
  }
}
