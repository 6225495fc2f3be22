/*
 * Supplies PrefixUseCaseImpl objects to Dagger. The dependency is a ConfigSharedUseCase taken from
 * the stored provider on each get(). It is cast and passed to newInstance, so each call constructs
 * a new use case.
 */
package com.telnorio.ewano.data.usecase.topUp;

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import javax.inject.Provider;

public final class PrefixUseCaseImpl_Factory implements dagger.internal.Factory {
  private final Provider sharedUseCaseProvider;

  public PrefixUseCaseImpl_Factory(Provider sharedUseCaseProvider) {
    this.sharedUseCaseProvider = sharedUseCaseProvider;
  }

  public static PrefixUseCaseImpl_Factory create(Provider sharedUseCaseProvider) {
    return new PrefixUseCaseImpl_Factory(sharedUseCaseProvider);
  }

  public static PrefixUseCaseImpl newInstance(ConfigSharedUseCase configSharedUseCase) {
    return new PrefixUseCaseImpl(configSharedUseCase);
  }

  @Override
  public PrefixUseCaseImpl get() {
    // A value of another type throws ClassCastException here.
    return newInstance((ConfigSharedUseCase) sharedUseCaseProvider.get());
  }
}
