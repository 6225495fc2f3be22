/*
 * Supplies ChargeTypeUseCaseImpl objects to Dagger, depending on ConfigSharedUseCase, as the
 * support factory does. get() reads one value from the provider, casts it and passes it to
 * newInstance, so each call builds a new use case.
 */
package com.telnorio.ewano.data.usecase.topUp;

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import javax.inject.Provider;

public final class ChargeTypeUseCaseImpl_Factory implements dagger.internal.Factory {
  private final Provider sharedUseCaseProvider;

  public ChargeTypeUseCaseImpl_Factory(Provider sharedUseCaseProvider) {
    this.sharedUseCaseProvider = sharedUseCaseProvider;
  }

  public static ChargeTypeUseCaseImpl_Factory create(Provider sharedUseCaseProvider) {
    return new ChargeTypeUseCaseImpl_Factory(sharedUseCaseProvider);
  }

  public static ChargeTypeUseCaseImpl newInstance(ConfigSharedUseCase configSharedUseCase) {
    return new ChargeTypeUseCaseImpl(configSharedUseCase);
  }

  @Override
  public ChargeTypeUseCaseImpl get() {
    // A value that is not a ConfigSharedUseCase throws ClassCastException here.
    return newInstance((ConfigSharedUseCase) sharedUseCaseProvider.get());
  }
}
