/*
 * Supplies OtpUseCaseImpl objects to Dagger from a stored OtpRepository provider. Each get()
 * resolves the provider and builds the use case through newInstance, while create() wraps the
 * provider without resolving it.
 */
package com.telnorio.ewano.data.usecase.otp;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.otp.OtpRepository;

import dagger.internal.Factory;

public final class OtpUseCaseImpl_Factory implements Factory<OtpUseCaseImpl> {
  private final Provider<OtpRepository> otpRepositoryProvider;

  public OtpUseCaseImpl_Factory(Provider<OtpRepository> otpRepositoryProvider) {
    this.otpRepositoryProvider = otpRepositoryProvider;
  }

  @Override
  public OtpUseCaseImpl get() {
    return newInstance(otpRepositoryProvider.get());
  }

  public static OtpUseCaseImpl_Factory create(Provider<OtpRepository> otpRepositoryProvider) {
    return new OtpUseCaseImpl_Factory(otpRepositoryProvider);
  }

  /**
   * Used by get() and by callers that already hold a repository.
   */
  public static OtpUseCaseImpl newInstance(OtpRepository otpRepository) {
    return new OtpUseCaseImpl(otpRepository);
  }
}
