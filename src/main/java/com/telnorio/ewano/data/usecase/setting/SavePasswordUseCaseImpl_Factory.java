/*
 * Supplies SavePasswordUseCaseImpl objects to Dagger. The dependency is a DataStoreHelper rather
 * than a repository. get() takes one helper from the provider on each call and passes it to
 * newInstance, which constructs a new use case every time.
 */
package com.telnorio.ewano.data.usecase.setting;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;

import dagger.internal.Factory;

public final class SavePasswordUseCaseImpl_Factory implements Factory {
  private final Provider dataStoreHelperProvider;

  public SavePasswordUseCaseImpl_Factory(Provider dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  public static SavePasswordUseCaseImpl_Factory create(Provider dataStoreHelperProvider) {
    return new SavePasswordUseCaseImpl_Factory(dataStoreHelperProvider);
  }

  public static SavePasswordUseCaseImpl newInstance(DataStoreHelper dataStoreHelper) {
    return new SavePasswordUseCaseImpl(dataStoreHelper);
  }

  @Override
  public SavePasswordUseCaseImpl get() {
    // The cast to DataStoreHelper is the only type check on the provider's value.
    return newInstance((DataStoreHelper) dataStoreHelperProvider.get());
  }
}
