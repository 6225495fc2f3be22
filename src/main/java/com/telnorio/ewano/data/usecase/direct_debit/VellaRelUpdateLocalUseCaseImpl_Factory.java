/*
 * Produces VellaRelUpdateLocalUseCaseImpl instances for Dagger, each given a DataStoreHelper taken
 * from a provider when get() is called.
 */
package com.telnorio.ewano.data.usecase.direct_debit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class VellaRelUpdateLocalUseCaseImpl_Factory implements Factory {
  private final Provider dataStoreHelperProvider;

  public VellaRelUpdateLocalUseCaseImpl_Factory(Provider dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public VellaRelUpdateLocalUseCaseImpl get() {
    // This builds a new use case per call. A provider bound to something other than a
    // DataStoreHelper throws ClassCastException here.
    return newInstance((DataStoreHelper) dataStoreHelperProvider.get());
  }

  public static VellaRelUpdateLocalUseCaseImpl_Factory create(
      Provider dataStoreHelperProvider) {
    return new VellaRelUpdateLocalUseCaseImpl_Factory(dataStoreHelperProvider);
  }

  // Builds the use case straight from a DataStoreHelper, skipping the provider.
  public static VellaRelUpdateLocalUseCaseImpl newInstance(DataStoreHelper dataStoreHelper) {
    return new VellaRelUpdateLocalUseCaseImpl(dataStoreHelper);
  }
}
