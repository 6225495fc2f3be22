/*
 * Builds a ProfileRepository from a ProfileWebService and a DataStoreHelper. get() fetches both
 * from their providers, casts them, and hands them to the static provideProfileRepository, which
 * obtains the repository from RepositoryModule.INSTANCE and null-checks it.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.profile.ProfileRepository;
import com.telnorio.ewano.core.data.source.remote.webService.ProfileWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideProfileRepositoryFactory implements Factory {
  public final Provider serviceProvider;

  public final Provider helperProvider;

  public RepositoryModule_ProvideProfileRepositoryFactory(
      Provider serviceProvider,
      Provider helperProvider) {
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ProfileRepository get() {
    // The service provider is asked before the helper provider, since Java evaluates arguments
    // left to right. Nothing is cached, so each call builds anew through the module.
    return provideProfileRepository((ProfileWebService) serviceProvider.get(),
        (DataStoreHelper) helperProvider.get());
  }

  /**
   * Takes the providers in the same service-then-helper order as the constructor. Passing them the
   * other way round fails only later, at the casts in get().
   */
  public static RepositoryModule_ProvideProfileRepositoryFactory create(
      Provider serviceProvider,
      Provider helperProvider) {
    return new RepositoryModule_ProvideProfileRepositoryFactory(serviceProvider, helperProvider);
  }

  public static ProfileRepository provideProfileRepository(ProfileWebService service,
      DataStoreHelper helper) {
    ProfileRepository repository = RepositoryModule.INSTANCE.provideProfileRepository(service, helper);
    // The repository passes through Preconditions.checkNotNullFromProvides before it is handed back.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
