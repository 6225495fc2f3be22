/*
 * Supplies CardInfoBankAvailabilityUseCaseImpl to Dagger. The factory depends only on a
 * ConfigSharedUseCase provider, with no repository. get resolves that provider on every call and
 * passes the result to newInstance, which constructs the use case.
 */
package com.telnorio.ewano.data.usecase.card_info;

import javax.inject.Provider;

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import dagger.internal.Factory;

public final class CardInfoBankAvailabilityUseCaseImpl_Factory implements Factory<CardInfoBankAvailabilityUseCaseImpl> {
  private final Provider<ConfigSharedUseCase> configSharedUseCaseProvider;

  /**
   * Stores the provider without resolving it, so creating the factory triggers no config lookup.
   */
  public CardInfoBankAvailabilityUseCaseImpl_Factory(
      Provider<ConfigSharedUseCase> configSharedUseCaseProvider) {
    this.configSharedUseCaseProvider = configSharedUseCaseProvider;
  }

  /**
   * Produces a separate use case each time; the shared config instance it receives is whatever the
   * provider returns for that call.
   */
  @Override
  public CardInfoBankAvailabilityUseCaseImpl get() {
    return newInstance(configSharedUseCaseProvider.get());
  }

  public static CardInfoBankAvailabilityUseCaseImpl_Factory create(
      Provider<ConfigSharedUseCase> configSharedUseCaseProvider) {
    return new CardInfoBankAvailabilityUseCaseImpl_Factory(configSharedUseCaseProvider);
  }

  /**
   * Forwards the config use case unchanged to the constructor.
   */
  public static CardInfoBankAvailabilityUseCaseImpl newInstance(
      ConfigSharedUseCase csuc) {
    return new CardInfoBankAvailabilityUseCaseImpl(csuc);
  }
}
