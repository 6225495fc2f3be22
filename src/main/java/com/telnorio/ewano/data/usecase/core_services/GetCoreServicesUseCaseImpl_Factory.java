/*
 * Builds GetCoreServicesUseCaseImpl for Dagger's Factory contract. A factory made by create holds
 * a ConfigRepository provider, and each get call asks that provider for a repository and hands it
 * to newInstance, which calls the constructor.
 */
package com.telnorio.ewano.data.usecase.core_services;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.config.ConfigRepository;

import dagger.internal.Factory;

public final class GetCoreServicesUseCaseImpl_Factory implements Factory<GetCoreServicesUseCaseImpl> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public GetCoreServicesUseCaseImpl_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetCoreServicesUseCaseImpl get() {
    // The repository is fetched at call time, and newInstance always calls new, so every get
    // returns a separate use case object.
    return newInstance(configRepositoryProvider.get());
  }

  public static GetCoreServicesUseCaseImpl_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new GetCoreServicesUseCaseImpl_Factory(configRepositoryProvider);
  }

  public static GetCoreServicesUseCaseImpl newInstance(ConfigRepository configRepository) {
    return new GetCoreServicesUseCaseImpl(configRepository);
  }
}
