/*
 * Supplies OtpTimerHandlingUseCaseImpl objects to Dagger from a stored OtpTimerHandlingRepository
 * provider. get() resolves the provider on each call and hands the repository to newInstance,
 * which runs the constructor. create() and the constructor only capture the provider.
 */
package com.telnorio.ewano.data.usecase.otp_timer_handling;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.otp_timer_handling.OtpTimerHandlingRepository;

import dagger.internal.Factory;

public final class OtpTimerHandlingUseCaseImpl_Factory implements Factory<OtpTimerHandlingUseCaseImpl> {
  private final Provider<OtpTimerHandlingRepository> otpTimerHandlingRepositoryProvider;

  public OtpTimerHandlingUseCaseImpl_Factory(
      Provider<OtpTimerHandlingRepository> otpTimerHandlingRepositoryProvider) {
    this.otpTimerHandlingRepositoryProvider = otpTimerHandlingRepositoryProvider;
  }

  /**
   * The repository is looked up at call time, so whether repeated calls share one repository
   * depends on what the provider returns.
   */
  @Override
  public OtpTimerHandlingUseCaseImpl get() {
    return newInstance(otpTimerHandlingRepositoryProvider.get());
  }

  public static OtpTimerHandlingUseCaseImpl_Factory create(
      Provider<OtpTimerHandlingRepository> otpTimerHandlingRepositoryProvider) {
    return new OtpTimerHandlingUseCaseImpl_Factory(otpTimerHandlingRepositoryProvider);
  }

  public static OtpTimerHandlingUseCaseImpl newInstance(
      OtpTimerHandlingRepository otpTimerHandlingRepository) {
    return new OtpTimerHandlingUseCaseImpl(otpTimerHandlingRepository);
  }
}
