/*
 * Supplies PackagePrefixUseCaseImp objects to Dagger from a Provider of ConfigSharedUseCase. The
 * provider is read only in get(), once per call. Its value is cast and handed to newInstance,
 * which constructs a new use case each time.
 */
package com.telnorio.ewano.data.usecase.topUp;

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import javax.inject.Provider;

public final class PackagePrefixUseCaseImp_Factory implements dagger.internal.Factory {
  private final Provider sharedUseCaseProvider;

  public PackagePrefixUseCaseImp_Factory(Provider sharedUseCaseProvider) {
    this.sharedUseCaseProvider = sharedUseCaseProvider;
  }

  public static PackagePrefixUseCaseImp_Factory create(Provider sharedUseCaseProvider) {
    return new PackagePrefixUseCaseImp_Factory(sharedUseCaseProvider);
  }

  public static PackagePrefixUseCaseImp newInstance(ConfigSharedUseCase configSharedUseCase) {
    return new PackagePrefixUseCaseImp(configSharedUseCase);
  }

  @Override
  public PackagePrefixUseCaseImp get() {
    // A value of the wrong type fails here with ClassCastException.
    return newInstance((ConfigSharedUseCase) sharedUseCaseProvider.get());
  }
}
