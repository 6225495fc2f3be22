/*
 * Creates BuyGiftUseCaseImpl objects for Dagger. The get method fetches a GiftRepository from the
 * stored provider, casts it, and passes it to newInstance, which calls the constructor.
 */
package com.telnorio.ewano.data.usecase.gift;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.gift.GiftRepository;

import dagger.internal.Factory;

public final class BuyGiftUseCaseImpl_Factory implements Factory {
  private final Provider giftRepositoryProvider;

  public BuyGiftUseCaseImpl_Factory(Provider giftRepositoryProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
  }

  @Override
  public BuyGiftUseCaseImpl get() {
    return newInstance((GiftRepository) giftRepositoryProvider.get());
  }

  public static BuyGiftUseCaseImpl_Factory create(
      Provider giftRepositoryProvider) {
    return new BuyGiftUseCaseImpl_Factory(giftRepositoryProvider);
  }

  /**
   * Callers that already hold a GiftRepository can call this directly and skip the provider.
   */
  public static BuyGiftUseCaseImpl newInstance(GiftRepository giftRepository) {
    return new BuyGiftUseCaseImpl(giftRepository);
  }
}
