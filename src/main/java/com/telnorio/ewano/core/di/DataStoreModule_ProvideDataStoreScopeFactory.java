package com.telnorio.ewano.core.di;

import app.config.DataStoreScopeFactoryHolder;

import c9.C;

import com.bumptech.glide.d_2;

import z8.c_2;

/**
 * This factory has no dependencies, so create() hands back a shared holder instance.
 */
public final class DataStoreModule_ProvideDataStoreScopeFactory implements c_2 {
  @Override
  public C get() {
    return provideDataStoreScope();
  }

  /**
   * Always returns the same DataStoreScopeFactoryHolder.INSTANCE rather than a new factory.
   */
  public static DataStoreModule_ProvideDataStoreScopeFactory create() {
    return DataStoreScopeFactoryHolder.INSTANCE;
  }

  public static C provideDataStoreScope() {
    C scope = DataStoreModule.INSTANCE.provideDataStoreScope();
    d_2.c(scope);
    return scope;
  }
}
