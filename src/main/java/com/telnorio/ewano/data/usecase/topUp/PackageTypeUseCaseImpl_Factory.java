/*
 * Supplies PackageTypeUseCaseImpl objects to Dagger from a Provider of ConfigSharedUseCase. Unlike
 * the sibling factories, it names its product type on the Factory interface. Each get() reads the
 * provider once, casts the value and builds a new use case through newInstance.
 */
package com.telnorio.ewano.data.usecase.topUp;

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import javax.inject.Provider;

public final class PackageTypeUseCaseImpl_Factory implements dagger.internal.Factory<PackageTypeUseCaseImpl> {
  private final Provider sharedUseCaseProvider;

  public PackageTypeUseCaseImpl_Factory(Provider sharedUseCaseProvider) {
    this.sharedUseCaseProvider = sharedUseCaseProvider;
  }

  public static PackageTypeUseCaseImpl_Factory create(Provider sharedUseCaseProvider) {
    return new PackageTypeUseCaseImpl_Factory(sharedUseCaseProvider);
  }

  public static PackageTypeUseCaseImpl newInstance(ConfigSharedUseCase configSharedUseCase) {
    return new PackageTypeUseCaseImpl(configSharedUseCase);
  }

  @Override
  public PackageTypeUseCaseImpl get() {
    // The cast is the only check on the provider's value.
    return newInstance((ConfigSharedUseCase) sharedUseCaseProvider.get());
  }
}
