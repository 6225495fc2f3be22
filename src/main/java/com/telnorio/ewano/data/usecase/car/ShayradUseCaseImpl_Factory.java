/*
 * Produces ShayradUseCaseImpl objects for Dagger. A ShayradRepository provider is stored at
 * construction, and every get call resolves it and forwards the repository through newInstance to
 * the use case constructor.
 */
package com.telnorio.ewano.data.usecase.car;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.car.ShayradRepository;

import dagger.internal.Factory;

public final class ShayradUseCaseImpl_Factory implements Factory<ShayradUseCaseImpl> {
  private final Provider<ShayradRepository> shayradRepositoryProvider;

  public ShayradUseCaseImpl_Factory(Provider<ShayradRepository> shayradRepositoryProvider) {
    this.shayradRepositoryProvider = shayradRepositoryProvider;
  }

  /**
   * Each call yields a fresh instance; this factory holds no built objects.
   */
  @Override
  public ShayradUseCaseImpl get() {
    return newInstance(shayradRepositoryProvider.get());
  }

  public static ShayradUseCaseImpl_Factory create(
      Provider<ShayradRepository> shayradRepositoryProvider) {
    return new ShayradUseCaseImpl_Factory(shayradRepositoryProvider);
  }

  /**
   * Bypasses the provider when a repository is already available.
   */
  public static ShayradUseCaseImpl newInstance(ShayradRepository repository) {
    return new ShayradUseCaseImpl(repository);
  }
}
