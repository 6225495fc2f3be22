/*
 * Produces OtpTimerHandlingRepositoryImpl instances from a provider of DataStoreHelper, the only
 * dependency, which is read in get() and handed to newInstance().
 */
package com.telnorio.ewano.core.data.repository.otp_timer_handling;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import dagger.internal.Factory;

public final class OtpTimerHandlingRepositoryImpl_Factory implements Factory {
  private final Provider dataStoreHelperProvider;

  public OtpTimerHandlingRepositoryImpl_Factory(Provider dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  public static OtpTimerHandlingRepositoryImpl_Factory create(Provider dataStoreHelperProvider) {
    return new OtpTimerHandlingRepositoryImpl_Factory(dataStoreHelperProvider);
  }

  /**
   * Usable without any provider when a DataStoreHelper is already at hand.
   */
  public static OtpTimerHandlingRepositoryImpl newInstance(DataStoreHelper dataStoreHelper) {
    return new OtpTimerHandlingRepositoryImpl(dataStoreHelper);
  }

  @Override
  public OtpTimerHandlingRepositoryImpl get() {
    // No instance is cached here: every call constructs a new repository from whatever the
    // provider currently returns.
    return newInstance((DataStoreHelper) this.dataStoreHelperProvider.get());
  }
}
