/*
 * Defers all three dependencies until a use case is requested. Each get call asks the general use
 * case, repository and shared config providers for a value, in that order. It then passes them
 * positionally to newInstance. Both create and the constructor only store the providers, so
 * building the factory resolves nothing.
 */
package com.telnorio.ewano.data.usecase.car;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.car.DraviRexRepository;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.core.domain.general.GeneralUseCase;

import dagger.internal.Factory;

/**
 * Builds DraviRexUseCaseImpl from three providers: general use case, violation repository and
 * shared config use case.
 */
public final class DraviRexUseCaseImpl_Factory implements Factory<DraviRexUseCaseImpl> {
  /**
   * Kept final and set once in the constructor, like the other two provider fields; each is read
   * on every get call.
   */
  private final Provider<GeneralUseCase> generalUseCaseProvider;

  private final Provider<DraviRexRepository> draviRexRepositoryProvider;

  private final Provider<ConfigSharedUseCase> configSharedUseCaseProvider;

  public DraviRexUseCaseImpl_Factory(Provider<GeneralUseCase> generalUseCaseProvider,
      Provider<DraviRexRepository> draviRexRepositoryProvider,
      Provider<ConfigSharedUseCase> configSharedUseCaseProvider) {
    this.generalUseCaseProvider = generalUseCaseProvider;
    this.draviRexRepositoryProvider = draviRexRepositoryProvider;
    this.configSharedUseCaseProvider = configSharedUseCaseProvider;
  }

  /**
   * The provider values are evaluated left to right, so the general use case is resolved first and
   * the shared config use case last. That order matters if resolving one provider has side effects
   * on another.
   */
  @Override
  public DraviRexUseCaseImpl get() {
    return newInstance(generalUseCaseProvider.get(), draviRexRepositoryProvider.get(), configSharedUseCaseProvider.get());
  }

  /**
   * Equivalent to the public constructor; it exists so callers can obtain the factory through a
   * static method.
   */
  public static DraviRexUseCaseImpl_Factory create(
      Provider<GeneralUseCase> generalUseCaseProvider,
      Provider<DraviRexRepository> draviRexRepositoryProvider,
      Provider<ConfigSharedUseCase> configSharedUseCaseProvider) {
    return new DraviRexUseCaseImpl_Factory(generalUseCaseProvider, draviRexRepositoryProvider, configSharedUseCaseProvider);
  }

  /**
   * Hands its three arguments to the DraviRexUseCaseImpl constructor in the same positions, so any
   * change to that constructor's parameter order must be mirrored here and in get.
   */
  public static DraviRexUseCaseImpl newInstance(GeneralUseCase guc,
      DraviRexRepository repository, ConfigSharedUseCase csuc) {
    return new DraviRexUseCaseImpl(guc, repository, csuc);
  }
}
