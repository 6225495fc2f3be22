/*
 * Assembles PlateUseCaseImp for Dagger from a plate repository provider and a shared profile use
 * case provider. get pulls one value from each provider, repository first, and passes both to
 * newInstance, which calls the use case constructor with them in that order.
 */
package com.telnorio.ewano.data.usecase.car;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.car.PlateRepository;
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase;

import dagger.internal.Factory;

public final class PlateUseCaseImp_Factory implements Factory<PlateUseCaseImp> {
  private final Provider<PlateRepository> plateRepositoryProvider;

  /**
   * Final like the repository provider and read anew on every get call; the profile use case is
   * never held by the factory itself.
   */
  private final Provider<ProfileSharedUseCase> profileSharedUseCaseProvider;

  public PlateUseCaseImp_Factory(Provider<PlateRepository> plateRepositoryProvider,
      Provider<ProfileSharedUseCase> profileSharedUseCaseProvider) {
    this.plateRepositoryProvider = plateRepositoryProvider;
    this.profileSharedUseCaseProvider = profileSharedUseCaseProvider;
  }

  /**
   * Two provider lookups per call, evaluated left to right, so the repository is resolved before
   * the profile use case.
   */
  @Override
  public PlateUseCaseImp get() {
    return newInstance(plateRepositoryProvider.get(), profileSharedUseCaseProvider.get());
  }

  public static PlateUseCaseImp_Factory create(
      Provider<PlateRepository> plateRepositoryProvider,
      Provider<ProfileSharedUseCase> profileSharedUseCaseProvider) {
    return new PlateUseCaseImp_Factory(plateRepositoryProvider, profileSharedUseCaseProvider);
  }

  /**
   * The first argument must be the repository and the second the profile use case, matching the
   * PlateUseCaseImp constructor it forwards to.
   */
  public static PlateUseCaseImp newInstance(PlateRepository repository,
      ProfileSharedUseCase psuc) {
    return new PlateUseCaseImp(repository, psuc);
  }
}
