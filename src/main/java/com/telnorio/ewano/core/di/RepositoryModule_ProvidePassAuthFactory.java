/*
 * Supplies a PassAuthRepository. get() fetches a PassAuthWebService from the one stored provider
 * and hands it to the static providePassAuth, which obtains the repository from
 * RepositoryModule.INSTANCE.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.setting.PassAuthRepository;
import com.telnorio.ewano.core.data.source.remote.webService.PassAuthWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvidePassAuthFactory implements Factory {
  public final Provider serviceProvider;

  public RepositoryModule_ProvidePassAuthFactory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PassAuthRepository get() {
    // The provider is queried anew on each call, and no repository is cached.
    return providePassAuth((PassAuthWebService) serviceProvider.get());
  }

  public static RepositoryModule_ProvidePassAuthFactory create(
      Provider serviceProvider) {
    return new RepositoryModule_ProvidePassAuthFactory(serviceProvider);
  }

  /**
   * Can be called directly with a ready service, skipping the provider. It makes the same module
   * call and null check that get() reaches.
   */
  public static PassAuthRepository providePassAuth(PassAuthWebService service) {
    PassAuthRepository repository = RepositoryModule.INSTANCE.providePassAuth(service);
    // The repository goes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
