/*
 * Provides IpgCallbackRepository to Dagger, backed only by DataStoreHelper with no web service
 * involved. get() resolves the helper and passes it to the static provide method, which calls the
 * module singleton and rejects a null return.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.ipgCallback.IpgCallbackRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideIpgCallbackRepositoryFactory implements Factory<IpgCallbackRepository> {
  public final Provider<DataStoreHelper> helperProvider;

  public RepositoryModule_ProvideIpgCallbackRepositoryFactory(
      Provider<DataStoreHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public IpgCallbackRepository get() {
    // Each call resolves the helper and calls the module again, so this factory by itself does not
    // give a single shared repository.
    return provideIpgCallbackRepository(helperProvider.get());
  }

  public static RepositoryModule_ProvideIpgCallbackRepositoryFactory create(
      Provider<DataStoreHelper> helperProvider) {
    return new RepositoryModule_ProvideIpgCallbackRepositoryFactory(helperProvider);
  }

  /**
   * Delegates to the module. The result goes through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static IpgCallbackRepository provideIpgCallbackRepository(DataStoreHelper helper) {
    IpgCallbackRepository repository = RepositoryModule.INSTANCE.provideIpgCallbackRepository(helper);
    // Throws NullPointerException here if the module returned null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
