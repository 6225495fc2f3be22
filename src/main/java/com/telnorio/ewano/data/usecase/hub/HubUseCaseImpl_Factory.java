/*
 * Assembles HubUseCaseImpl objects for Dagger from four dependencies: a hub repository, two other
 * use cases and an Android Context. The constructor stores one provider per dependency. Each get
 * call draws one value from every provider, casts each value, and passes all four through
 * newInstance to the constructor.
 */
package com.telnorio.ewano.data.usecase.hub;

import javax.inject.Provider;

import android.content.Context;

import com.telnorio.ewano.core.data.repository.hub.HubRepository;
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase;
import com.telnorio.ewano.core.domain.general.GeneralUseCase;

import dagger.internal.Factory;

public final class HubUseCaseImpl_Factory implements Factory {
  private final Provider hubRepositoryProvider;

  private final Provider generalUseCaseProvider;

  private final Provider configBanksUseCaseProvider;

  /**
   * Supplies the Android Context, which is the last constructor argument.
   */
  private final Provider contextProvider;

  public HubUseCaseImpl_Factory(Provider hubRepositoryProvider,
      Provider generalUseCaseProvider,
      Provider configBanksUseCaseProvider,
      Provider contextProvider) {
    this.hubRepositoryProvider = hubRepositoryProvider;
    this.generalUseCaseProvider = generalUseCaseProvider;
    this.configBanksUseCaseProvider = configBanksUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HubUseCaseImpl get() {
    // The providers are read left to right in constructor-parameter order, and each cast throws
    // ClassCastException if its provider returns a different type.
    return newInstance((HubRepository) hubRepositoryProvider.get(), (GeneralUseCase) generalUseCaseProvider.get(),
        (ConfigBanksUseCase) configBanksUseCaseProvider.get(), (Context) contextProvider.get());
  }

  public static HubUseCaseImpl_Factory create(Provider hubRepositoryProvider,
      Provider generalUseCaseProvider,
      Provider configBanksUseCaseProvider,
      Provider contextProvider) {
    // Argument order must match the constructor exactly, since all four parameters share the type
    // Provider and a swap would compile but fail at the casts.
    return new HubUseCaseImpl_Factory(hubRepositoryProvider, generalUseCaseProvider, configBanksUseCaseProvider, contextProvider);
  }

  /**
   * Builds the use case from values the caller already holds, without the providers. The get
   * method also goes through here, so both paths call the constructor the same way.
   */
  public static HubUseCaseImpl newInstance(HubRepository hubRepository,
      GeneralUseCase generalUseCase, ConfigBanksUseCase configBanksUseCase, Context context) {
    return new HubUseCaseImpl(hubRepository, generalUseCase, configBanksUseCase, context);
  }
}
