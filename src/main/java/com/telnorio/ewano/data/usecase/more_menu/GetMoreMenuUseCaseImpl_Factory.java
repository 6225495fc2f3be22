package com.telnorio.ewano.data.usecase.more_menu;

import provider.Provider2;

import com.telnorio.ewano.core.data.repository.config.ConfigRepository;

import dagger.internal.Factory;

/**
 * GetMoreMenuUseCaseImpl is built from the config repository and gets a new instance on each get
 * call.
 */
public final class GetMoreMenuUseCaseImpl_Factory implements Factory {
  private final Provider2 configRepositoryProvider;

  public GetMoreMenuUseCaseImpl_Factory(Provider2 configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetMoreMenuUseCaseImpl get() {
    // The provider must yield a ConfigRepository, or this cast throws ClassCastException before
    // construction.
    return newInstance((ConfigRepository) configRepositoryProvider.get());
  }

  public static GetMoreMenuUseCaseImpl_Factory create(
      Provider2 configRepositoryProvider) {
    return new GetMoreMenuUseCaseImpl_Factory(configRepositoryProvider);
  }

  public static GetMoreMenuUseCaseImpl newInstance(ConfigRepository configRepository) {
    return new GetMoreMenuUseCaseImpl(configRepository);
  }
}
