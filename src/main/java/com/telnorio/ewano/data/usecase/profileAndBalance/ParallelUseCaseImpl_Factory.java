/*
 * Builds ParallelUseCaseImpl instances for Dagger. The factory keeps two providers, and each get()
 * takes one profile repository and one wallet balance repository from them and passes both to the
 * constructor.
 */
package com.telnorio.ewano.data.usecase.profileAndBalance;

import com.telnorio.ewano.core.data.repository.profile.ProfileRepository;
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ParallelUseCaseImpl_Factory implements Factory<ParallelUseCaseImpl> {
  private final Provider profileRepositoryProvider;

  private final Provider balanceRepositoryProvider;

  public ParallelUseCaseImpl_Factory(Provider profileRepositoryProvider,
      Provider balanceRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public ParallelUseCaseImpl get() {
    // The providers are raw, so each value is cast here, and a provider of the wrong type fails
    // with a ClassCastException; a new use case is built on every call.
    return newInstance((ProfileRepository) profileRepositoryProvider.get(),
        (WalletBalanceAndTransactionRepository) balanceRepositoryProvider.get());
  }

  public static ParallelUseCaseImpl_Factory create(
      Provider profileRepositoryProvider,
      Provider balanceRepositoryProvider) {
    return new ParallelUseCaseImpl_Factory(profileRepositoryProvider, balanceRepositoryProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold both repositories.
   */
  public static ParallelUseCaseImpl newInstance(ProfileRepository profileRepository,
      WalletBalanceAndTransactionRepository balanceRepository) {
    return new ParallelUseCaseImpl(profileRepository, balanceRepository);
  }
}
