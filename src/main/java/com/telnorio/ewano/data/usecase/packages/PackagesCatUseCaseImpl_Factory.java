/*
 * Supplies PackagesCatUseCaseImpl objects to Dagger around a ConfigSharedUseCase taken from a
 * stored provider. get() resolves that provider on each call and passes the value through
 * newInstance to the constructor, while create() only wraps the provider.
 */
package com.telnorio.ewano.data.usecase.packages;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import dagger.internal.Factory;

public final class PackagesCatUseCaseImpl_Factory implements Factory<PackagesCatUseCaseImpl> {
  private final Provider<ConfigSharedUseCase> configSharedUseCaseProvider;

  public PackagesCatUseCaseImpl_Factory(
      Provider<ConfigSharedUseCase> configSharedUseCaseProvider) {
    this.configSharedUseCaseProvider = configSharedUseCaseProvider;
  }

  @Override
  public PackagesCatUseCaseImpl get() {
    return newInstance(configSharedUseCaseProvider.get());
  }

  public static PackagesCatUseCaseImpl_Factory create(
      Provider<ConfigSharedUseCase> configSharedUseCaseProvider) {
    return new PackagesCatUseCaseImpl_Factory(configSharedUseCaseProvider);
  }

  /**
   * Lets callers that already hold a ConfigSharedUseCase skip the provider.
   */
  public static PackagesCatUseCaseImpl newInstance(ConfigSharedUseCase configSharedUseCase) {
    return new PackagesCatUseCaseImpl(configSharedUseCase);
  }
}
