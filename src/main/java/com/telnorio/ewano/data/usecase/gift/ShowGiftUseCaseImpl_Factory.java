/*
 * Creates ShowGiftUseCaseImpl objects for Dagger. The get method takes a GiftRepository from the
 * stored provider and passes it through newInstance to the constructor.
 */
package com.telnorio.ewano.data.usecase.gift;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.gift.GiftRepository;

import dagger.internal.Factory;

public final class ShowGiftUseCaseImpl_Factory implements Factory {
  private final Provider giftRepositoryProvider;

  public ShowGiftUseCaseImpl_Factory(Provider giftRepositoryProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
  }

  @Override
  public ShowGiftUseCaseImpl get() {
    // The provider is untyped, so the cast is the only type check, and a provider of another type
    // fails here with ClassCastException instead of at compile time.
    return newInstance((GiftRepository) giftRepositoryProvider.get());
  }

  public static ShowGiftUseCaseImpl_Factory create(
      Provider giftRepositoryProvider) {
    return new ShowGiftUseCaseImpl_Factory(giftRepositoryProvider);
  }

  public static ShowGiftUseCaseImpl newInstance(GiftRepository giftRepository) {
    return new ShowGiftUseCaseImpl(giftRepository);
  }
}
