/*
 * Builds a SplashTimeRepository for injection by taking a DataStoreHelper from its provider and
 * handing it to the shared RepositoryModule instance. get() and the static provide method share
 * one path, so any change to how the repository is made belongs in provideSplashTimeRepository.
 * Nothing is stored between calls apart from the provider itself.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.time.SplashTimeRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideSplashTimeRepositoryFactory implements Factory {
  /**
   * This is a raw Provider, so its get() yields Object, and only the cast in get() ties it to
   * DataStoreHelper.
   */
  public final Provider dataStoreHelperProvider;

  public RepositoryModule_ProvideSplashTimeRepositoryFactory(
      Provider dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public SplashTimeRepository get() {
    // Each call fetches the helper again and calls the module again. A provider bound to another
    // type throws ClassCastException here, before the module runs.
    return provideSplashTimeRepository((DataStoreHelper) dataStoreHelperProvider.get());
  }

  public static RepositoryModule_ProvideSplashTimeRepositoryFactory create(
      Provider dataStoreHelperProvider) {
    return new RepositoryModule_ProvideSplashTimeRepositoryFactory(dataStoreHelperProvider);
  }

  /**
   * The static path lets callers build the repository from an existing DataStoreHelper without
   * making a factory. The result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SplashTimeRepository provideSplashTimeRepository(DataStoreHelper dataStoreHelper) {
    SplashTimeRepository repository = RepositoryModule.INSTANCE.provideSplashTimeRepository(dataStoreHelper);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
