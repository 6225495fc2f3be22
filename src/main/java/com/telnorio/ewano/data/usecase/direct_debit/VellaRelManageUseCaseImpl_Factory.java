/*
 * Assembles VellaRelManageUseCaseImpl for Dagger from a DirectDebitRepository, a
 * VellaRelUpdateLocalUseCase and a GetProfileFromRemoteUseCase. Each is stored as a raw provider
 * and resolved only when get() runs. The constructor and create() keep the providers unchecked, so
 * null or mistyped bindings only fail on the first get().
 */
package com.telnorio.ewano.data.usecase.direct_debit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitRepository;
import com.telnorio.ewano.core.domain.direct_debit.VellaRelUpdateLocalUseCase;
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class VellaRelManageUseCaseImpl_Factory implements Factory {
  // Provides the DirectDebitRepository, the first constructor argument.
  private final Provider repositoryProvider;

  // Provides the VellaRelUpdateLocalUseCase, the second constructor argument.
  private final Provider vellaRelUpdateLocalUseCaseProvider;

  // The name says only "profile", but this provider must yield a GetProfileFromRemoteUseCase; that
  // is what the cast in get() requires.
  private final Provider profileUseCaseProvider;

  public VellaRelManageUseCaseImpl_Factory(Provider repositoryProvider,
      Provider vellaRelUpdateLocalUseCaseProvider,
      Provider profileUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.vellaRelUpdateLocalUseCaseProvider = vellaRelUpdateLocalUseCaseProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  @Override
  public VellaRelManageUseCaseImpl get() {
    // The argument order must match the VellaRelManageUseCaseImpl constructor: repository, local
    // update use case, then remote profile use case. Swapping two providers of different types
    // fails with ClassCastException here.
    return newInstance((DirectDebitRepository) repositoryProvider.get(),
        (VellaRelUpdateLocalUseCase) vellaRelUpdateLocalUseCaseProvider.get(),
        (GetProfileFromRemoteUseCase) profileUseCaseProvider.get());
  }

  // Each get() on the returned factory builds a new VellaRelManageUseCaseImpl. The providers
  // themselves decide whether the three dependencies are shared between those instances.
  public static VellaRelManageUseCaseImpl_Factory create(
      Provider repositoryProvider,
      Provider vellaRelUpdateLocalUseCaseProvider,
      Provider profileUseCaseProvider) {
    return new VellaRelManageUseCaseImpl_Factory(repositoryProvider, vellaRelUpdateLocalUseCaseProvider, profileUseCaseProvider);
  }

  // This is the direct path for callers that already hold all three dependencies; no provider is
  // involved.
  public static VellaRelManageUseCaseImpl newInstance(DirectDebitRepository repository,
      VellaRelUpdateLocalUseCase vellaRelUpdateLocalUseCase,
      GetProfileFromRemoteUseCase profileUseCase) {
    return new VellaRelManageUseCaseImpl(repository, vellaRelUpdateLocalUseCase, profileUseCase);
  }
}
