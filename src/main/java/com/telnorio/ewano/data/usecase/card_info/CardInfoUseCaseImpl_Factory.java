/*
 * Creates CardInfoUseCaseImpl objects for Dagger from a ConfigSharedUseCase provider. Each get
 * call resolves the provider and passes the value through newInstance to the use case constructor.
 */
package com.telnorio.ewano.data.usecase.card_info;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import dagger.internal.Factory;

public final class CardInfoUseCaseImpl_Factory implements Factory<CardInfoUseCaseImpl> {
  private final Provider<ConfigSharedUseCase> configSharedUseCaseProvider;

  public CardInfoUseCaseImpl_Factory(Provider<ConfigSharedUseCase> configSharedUseCaseProvider) {
    this.configSharedUseCaseProvider = configSharedUseCaseProvider;
  }

  /**
   * Never reuses an instance, because newInstance constructs a new one on every call.
   */
  @Override
  public CardInfoUseCaseImpl get() {
    return newInstance(configSharedUseCaseProvider.get());
  }

  public static CardInfoUseCaseImpl_Factory create(
      Provider<ConfigSharedUseCase> configSharedUseCaseProvider) {
    return new CardInfoUseCaseImpl_Factory(configSharedUseCaseProvider);
  }

  /**
   * Static route for callers that already have the config use case in hand.
   */
  public static CardInfoUseCaseImpl newInstance(ConfigSharedUseCase csuc) {
    return new CardInfoUseCaseImpl(csuc);
  }
}
