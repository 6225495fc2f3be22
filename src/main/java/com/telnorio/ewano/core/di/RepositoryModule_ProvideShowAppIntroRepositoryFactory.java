/*
 * Supplies a ShowAppIntroRepository from a DataStoreHelper alone. get() fetches the helper from
 * its single provider, casts it, and passes it to the static provideShowAppIntroRepository, which
 * obtains the repository from RepositoryModule.INSTANCE.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.shared.ShowAppIntroRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideShowAppIntroRepositoryFactory implements Factory {
  public final Provider helperProvider;

  public RepositoryModule_ProvideShowAppIntroRepositoryFactory(
      Provider helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public ShowAppIntroRepository get() {
    // The helper provider is queried on every call and no repository is cached. A
    // non-DataStoreHelper value raises ClassCastException.
    return provideShowAppIntroRepository((DataStoreHelper) helperProvider.get());
  }

  public static RepositoryModule_ProvideShowAppIntroRepositoryFactory create(
      Provider helperProvider) {
    return new RepositoryModule_ProvideShowAppIntroRepositoryFactory(helperProvider);
  }

  /**
   * Can be called directly with a helper, which skips the provider.
   */
  public static ShowAppIntroRepository provideShowAppIntroRepository(DataStoreHelper helper) {
    ShowAppIntroRepository repository = RepositoryModule.INSTANCE.provideShowAppIntroRepository(helper);
    // The result passes through Preconditions.checkNotNullFromProvides before being returned.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
