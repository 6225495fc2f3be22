/*
 * Supplies ShowAppIntroRepositoryImpl objects to Dagger around a DataStoreHelper. The helper's
 * provider is only stored when the factory is made, and is queried once on each get call.
 */
package com.telnorio.ewano.core.data.repository.shared;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import dagger.internal.Factory;

public final class ShowAppIntroRepositoryImpl_Factory implements Factory<ShowAppIntroRepositoryImpl> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public ShowAppIntroRepositoryImpl_Factory(Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public ShowAppIntroRepositoryImpl get() {
    // Builds a new repository every call, so whether instances are shared depends on the callers
    // of this factory, not on it.
    return newInstance(dataStoreHelperProvider.get());
  }

  public static ShowAppIntroRepositoryImpl_Factory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new ShowAppIntroRepositoryImpl_Factory(dataStoreHelperProvider);
  }

  /**
   * Direct construction from an existing helper, used by get and open to other callers.
   */
  public static ShowAppIntroRepositoryImpl newInstance(DataStoreHelper dataStoreHelper) {
    return new ShowAppIntroRepositoryImpl(dataStoreHelper);
  }
}
