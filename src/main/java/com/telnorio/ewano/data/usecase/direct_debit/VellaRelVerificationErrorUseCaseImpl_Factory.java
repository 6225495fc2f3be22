/*
 * Supplies VellaRelVerificationErrorUseCaseImpl to Dagger, building each instance around an
 * ErrorRepository fetched from a stored provider at get() time.
 */
package com.telnorio.ewano.data.usecase.direct_debit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.error.ErrorRepository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class VellaRelVerificationErrorUseCaseImpl_Factory implements Factory {
  private final Provider errorRepositoryProvider;

  public VellaRelVerificationErrorUseCaseImpl_Factory(
      Provider errorRepositoryProvider) {
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public VellaRelVerificationErrorUseCaseImpl get() {
    // Every call returns a new use case. A mistyped binding surfaces as ClassCastException at this
    // cast, and a null provider as NullPointerException.
    return newInstance((ErrorRepository) errorRepositoryProvider.get());
  }

  public static VellaRelVerificationErrorUseCaseImpl_Factory create(
      Provider errorRepositoryProvider) {
    return new VellaRelVerificationErrorUseCaseImpl_Factory(errorRepositoryProvider);
  }

  // This is the provider-free route for code that already holds an ErrorRepository.
  public static VellaRelVerificationErrorUseCaseImpl newInstance(ErrorRepository errorRepository) {
    return new VellaRelVerificationErrorUseCaseImpl(errorRepository);
  }
}
