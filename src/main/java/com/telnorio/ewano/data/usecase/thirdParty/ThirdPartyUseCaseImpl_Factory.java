package com.telnorio.ewano.data.usecase.thirdParty;

import providers.Provider2;

import com.telnorio.ewano.core.data.repository.thirdParty.ThirdPartyRepository;

import factories.Factory;

/**
 * Keeps only the provider; a new ThirdPartyUseCaseImpl is built per get() from whatever the
 * provider returns at that moment.
 */
public final class ThirdPartyUseCaseImpl_Factory implements Factory {
  private final Provider2 thirdPartyRepositoryProvider;

  public ThirdPartyUseCaseImpl_Factory(Provider2 thirdPartyRepositoryProvider) {
    this.thirdPartyRepositoryProvider = thirdPartyRepositoryProvider;
  }

  public static ThirdPartyUseCaseImpl_Factory create(Provider2 thirdPartyRepositoryProvider) {
    return new ThirdPartyUseCaseImpl_Factory(thirdPartyRepositoryProvider);
  }

  public static ThirdPartyUseCaseImpl newInstance(ThirdPartyRepository thirdPartyRepository) {
    return new ThirdPartyUseCaseImpl(thirdPartyRepository);
  }

  @Override
  public ThirdPartyUseCaseImpl get() {
    // A provider of the wrong type makes this cast throw ClassCastException during get().
    return newInstance((ThirdPartyRepository) thirdPartyRepositoryProvider.get());
  }
}
