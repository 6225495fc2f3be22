/*
 * Supplies the CoroutineScope from DataStoreModule.provideDataStoreScope, checked to be non-null;
 * the factory has no fields, so get() depends on no inputs.
 */
package com.telnorio.ewano.core.di;

import app.config.DataStoreScopeFactoryHolder;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideDataStoreScopeFactory implements Provider {
  @Override
  public CoroutineScope get() {
    return provideDataStoreScope();
  }

  public static DataStoreModule_ProvideDataStoreScopeFactory create() {
    // Returns the object in DataStoreScopeFactoryHolder.INSTANCE instead of constructing a
    // factory.
    return DataStoreScopeFactoryHolder.INSTANCE;
  }

  public static CoroutineScope provideDataStoreScope() {
    CoroutineScope scope = DataStoreModule.INSTANCE.provideDataStoreScope();
    Preconditions.checkNotNullFromProvides(scope);
    return scope;
  }
}
