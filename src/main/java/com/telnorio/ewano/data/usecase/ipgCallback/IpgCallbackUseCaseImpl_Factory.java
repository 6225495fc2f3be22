/*
 * Creates IpgCallbackUseCaseImpl objects for Dagger. On each get, the single provider yields an
 * IpgCallbackRepository, which newInstance then passes to the constructor.
 */
package com.telnorio.ewano.data.usecase.ipgCallback;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.ipgCallback.IpgCallbackRepository;

import dagger.internal.Factory;

public final class IpgCallbackUseCaseImpl_Factory implements Factory {
  /**
   * This provider is read on each get call and not at construction, so no repository is requested
   * until a use case is needed.
   */
  private final Provider repositoryProvider;

  public IpgCallbackUseCaseImpl_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IpgCallbackUseCaseImpl get() {
    return newInstance((IpgCallbackRepository) repositoryProvider.get());
  }

  public static IpgCallbackUseCaseImpl_Factory create(
      Provider repositoryProvider) {
    return new IpgCallbackUseCaseImpl_Factory(repositoryProvider);
  }

  public static IpgCallbackUseCaseImpl newInstance(IpgCallbackRepository repository) {
    return new IpgCallbackUseCaseImpl(repository);
  }
}
