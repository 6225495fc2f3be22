/*
 * Supplies an OtpTimerHandlingRepository built only from a DataStoreHelper. get() fetches the
 * helper from its single provider, casts it, and passes it to the static provide method, which
 * asks RepositoryModule.INSTANCE for the repository.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.otp_timer_handling.OtpTimerHandlingRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideOtpTimerHandlingRepositoryFactory implements Factory {
  public final Provider helperProvider;

  public RepositoryModule_ProvideOtpTimerHandlingRepositoryFactory(
      Provider helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public OtpTimerHandlingRepository get() {
    // The helper provider is asked again on every call and nothing is cached here, so each get()
    // runs the module method anew.
    return provideOtpTimerHandlingRepository((DataStoreHelper) helperProvider.get());
  }

  public static RepositoryModule_ProvideOtpTimerHandlingRepositoryFactory create(
      Provider helperProvider) {
    return new RepositoryModule_ProvideOtpTimerHandlingRepositoryFactory(helperProvider);
  }

  /**
   * Static entry that hands the helper to RepositoryModule and runs the result through Preconditions.checkNotNullFromProvides.
   */
  public static OtpTimerHandlingRepository provideOtpTimerHandlingRepository(DataStoreHelper helper) {
    OtpTimerHandlingRepository repository = RepositoryModule.INSTANCE.provideOtpTimerHandlingRepository(helper);
    // A null from the module raises NullPointerException here, so it never reaches the injection
    // site.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
