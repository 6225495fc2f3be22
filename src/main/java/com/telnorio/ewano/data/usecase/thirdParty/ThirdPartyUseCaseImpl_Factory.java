/*
 * Supplies ThirdPartyUseCaseImpl objects to Dagger from a Provider of ThirdPartyRepository. The
 * provider is stored by the constructor or by create and is consulted only inside get(). There the
 * repository is cast and passed to newInstance, so every call returns a newly constructed use
 * case.
 */
package com.telnorio.ewano.data.usecase.thirdParty;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.thirdParty.ThirdPartyRepository;

import dagger.internal.Factory;

public final class ThirdPartyUseCaseImpl_Factory implements Factory {
  private final Provider thirdPartyRepositoryProvider;

  public ThirdPartyUseCaseImpl_Factory(Provider thirdPartyRepositoryProvider) {
    this.thirdPartyRepositoryProvider = thirdPartyRepositoryProvider;
  }

  public static ThirdPartyUseCaseImpl_Factory create(Provider thirdPartyRepositoryProvider) {
    return new ThirdPartyUseCaseImpl_Factory(thirdPartyRepositoryProvider);
  }

  public static ThirdPartyUseCaseImpl newInstance(ThirdPartyRepository thirdPartyRepository) {
    return new ThirdPartyUseCaseImpl(thirdPartyRepository);
  }

  @Override
  public ThirdPartyUseCaseImpl get() {
    // The cast is the only type check on the provider's value.
    return newInstance((ThirdPartyRepository) thirdPartyRepositoryProvider.get());
  }
}
