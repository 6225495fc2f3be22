package com.telnorio.ewano.core.data.repository.direct_debit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import dagger.internal.Factory;

/**
 * Dagger factory for VellaRelAttrRepositoryImpl. Its only dependency is DataStoreHelper, resolved
 * freshly through the provider on every get(), producing a new repository each call.
 */
public final class VellaRelAttrRepositoryImpl_Factory implements Factory<VellaRelAttrRepositoryImpl> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public VellaRelAttrRepositoryImpl_Factory(Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public VellaRelAttrRepositoryImpl get() {
    return newInstance(dataStoreHelperProvider.get());
  }

  public static VellaRelAttrRepositoryImpl_Factory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new VellaRelAttrRepositoryImpl_Factory(dataStoreHelperProvider);
  }

  /**
   * Constructs directly from a helper instance, bypassing the provider.
   */
  public static VellaRelAttrRepositoryImpl newInstance(DataStoreHelper dataStoreHelper) {
    return new VellaRelAttrRepositoryImpl(dataStoreHelper);
  }
}
