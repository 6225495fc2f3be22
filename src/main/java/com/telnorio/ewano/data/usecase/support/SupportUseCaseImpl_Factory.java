/*
 * Supplies SupportUseCaseImpl objects to Dagger. The dependency is another use case,
 * ConfigSharedUseCase, rather than a repository. On each get() the stored provider is read once,
 * the value is cast and passed to newInstance, which returns a new use case.
 */
package com.telnorio.ewano.data.usecase.support;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import dagger.internal.Factory;

public final class SupportUseCaseImpl_Factory implements Factory {
  private final Provider sharedUseCaseProvider;

  public SupportUseCaseImpl_Factory(Provider sharedUseCaseProvider) {
    this.sharedUseCaseProvider = sharedUseCaseProvider;
  }

  public static SupportUseCaseImpl_Factory create(Provider sharedUseCaseProvider) {
    return new SupportUseCaseImpl_Factory(sharedUseCaseProvider);
  }

  public static SupportUseCaseImpl newInstance(ConfigSharedUseCase configSharedUseCase) {
    return new SupportUseCaseImpl(configSharedUseCase);
  }

  @Override
  public SupportUseCaseImpl get() {
    // A ClassCastException is thrown here if the provider yields anything other than a
    // ConfigSharedUseCase.
    return newInstance((ConfigSharedUseCase) sharedUseCaseProvider.get());
  }
}
