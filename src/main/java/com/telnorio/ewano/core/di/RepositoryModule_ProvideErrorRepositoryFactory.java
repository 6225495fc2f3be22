/*
 * Exposes the module's ErrorRepository provider through Dagger's Factory interface. The factory
 * takes no dependencies, so get() just forwards to the static no-argument method, which calls the
 * module singleton and throws if it returns null.
 */
package com.telnorio.ewano.core.di;

import config.BalanceBannerCallback;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.error.ErrorRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideErrorRepositoryFactory implements Factory<ErrorRepository> {
  @Override
  public ErrorRepository get() {
    return provideErrorRepository();
  }

  public static RepositoryModule_ProvideErrorRepositoryFactory create() {
    return BalanceBannerCallback.INSTANCE;
  }

  /**
   * Static entry that takes no arguments. The module's result goes through Preconditions.checkNotNullFromProvides before return.
   */
  public static ErrorRepository provideErrorRepository() {
    ErrorRepository repository = RepositoryModule.INSTANCE.provideErrorRepository();
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
