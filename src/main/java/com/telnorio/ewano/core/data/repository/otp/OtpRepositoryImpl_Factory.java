/*
 * Builds OtpRepositoryImpl from an OtpWebService provider and a DataStoreHelper provider,
 * resolving both inside get(). Both parameters are raw Provider, so create() and the constructor
 * accept swapped arguments without a compile error; the service provider comes first.
 */
package com.telnorio.ewano.core.data.repository.otp;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.OtpWebService;

import dagger.internal.Factory;

public final class OtpRepositoryImpl_Factory implements Factory {
  private final Provider dataStoreHelperProvider;

  private final Provider serviceProvider;

  public OtpRepositoryImpl_Factory(Provider serviceProvider, Provider dataStoreHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  public static OtpRepositoryImpl_Factory create(Provider serviceProvider,
      Provider dataStoreHelperProvider) {
    return new OtpRepositoryImpl_Factory(serviceProvider, dataStoreHelperProvider);
  }

  public static OtpRepositoryImpl newInstance(OtpWebService otpWebService,
      DataStoreHelper dataStoreHelper) {
    return new OtpRepositoryImpl(otpWebService, dataStoreHelper);
  }

  @Override
  public OtpRepositoryImpl get() {
    // The service is resolved before the helper; a provider of the wrong type fails here with
    // ClassCastException.
    return newInstance((OtpWebService) this.serviceProvider.get(),
        (DataStoreHelper) this.dataStoreHelperProvider.get());
  }
}
