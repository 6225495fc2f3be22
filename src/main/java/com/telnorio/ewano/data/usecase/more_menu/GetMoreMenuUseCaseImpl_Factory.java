/*
 * Creates GetMoreMenuUseCaseImpl objects for Dagger, backed by a ConfigRepository. The get method
 * pulls that repository from the stored provider and passes it to the constructor through
 * newInstance.
 */
package com.telnorio.ewano.data.usecase.more_menu;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.config.ConfigRepository;

import dagger.internal.Factory;

public final class GetMoreMenuUseCaseImpl_Factory implements Factory {
  private final Provider configRepositoryProvider;

  public GetMoreMenuUseCaseImpl_Factory(Provider configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetMoreMenuUseCaseImpl get() {
    // The cast is the only type check on the raw provider, and any other type throws
    // ClassCastException here.
    return newInstance((ConfigRepository) configRepositoryProvider.get());
  }

  public static GetMoreMenuUseCaseImpl_Factory create(
      Provider configRepositoryProvider) {
    return new GetMoreMenuUseCaseImpl_Factory(configRepositoryProvider);
  }

  public static GetMoreMenuUseCaseImpl newInstance(ConfigRepository configRepository) {
    return new GetMoreMenuUseCaseImpl(configRepository);
  }
}
