package com.telnorio.ewano.core.data.repository.shared;

import providers.Provider2;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import factories.Factory;

/**
 * Each get() returns a new ShowAppIntroRepositoryImpl backed by whatever DataStoreHelper the
 * provider yields then.
 */
public final class ShowAppIntroRepositoryImpl_Factory implements Factory<ShowAppIntroRepositoryImpl> {
  private final Provider2<DataStoreHelper> dataStoreHelperProvider;

  public ShowAppIntroRepositoryImpl_Factory(Provider2<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public ShowAppIntroRepositoryImpl get() {
    return newInstance(dataStoreHelperProvider.get());
  }

  /**
   * Only stores the provider; the helper is not fetched until get() runs.
   */
  public static ShowAppIntroRepositoryImpl_Factory create(
      Provider2<DataStoreHelper> dataStoreHelperProvider) {
    return new ShowAppIntroRepositoryImpl_Factory(dataStoreHelperProvider);
  }

  /**
   * Direct construction for callers that already hold a DataStoreHelper.
   */
  public static ShowAppIntroRepositoryImpl newInstance(DataStoreHelper dataStoreHelper) {
    return new ShowAppIntroRepositoryImpl(dataStoreHelper);
  }
}
