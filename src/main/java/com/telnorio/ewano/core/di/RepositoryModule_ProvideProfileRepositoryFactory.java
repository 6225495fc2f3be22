package com.telnorio.ewano.core.di;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.profile.ProfileRepository;
import com.telnorio.ewano.core.data.source.remote.webService.ProfileWebService;

import dagger.internal.Factory;

/**
 * Factory for ProfileRepository. It needs a ProfileWebService and a DataStoreHelper, in that
 * order.
 */
public final class RepositoryModule_ProvideProfileRepositoryFactory implements Factory {
  public final Provider2 serviceProvider;

  public final Provider2 helperProvider;

  public RepositoryModule_ProvideProfileRepositoryFactory(
      Provider2 serviceProvider,
      Provider2 helperProvider) {
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ProfileRepository get() {
    // Arguments are evaluated left to right, so the service provider is queried before the helper
    // provider. Both lookups happen on every call.
    return provideProfileRepository((ProfileWebService) serviceProvider.get(),
        (DataStoreHelper) helperProvider.get());
  }

  /**
   * Positional parameters: service first, then helper. Swapping them only fails later, when get
   * casts the results.
   */
  public static RepositoryModule_ProvideProfileRepositoryFactory create(
      Provider2 serviceProvider,
      Provider2 helperProvider) {
    return new RepositoryModule_ProvideProfileRepositoryFactory(serviceProvider, helperProvider);
  }

  /**
   * Static path used by get and by callers with both dependencies at hand.
   */
  public static ProfileRepository provideProfileRepository(ProfileWebService service,
      DataStoreHelper helper) {
    ProfileRepository repository = RepositoryModule.INSTANCE.provideProfileRepository(service, helper);
    // The repository passes through d_2.c before it is handed back.
    d_2.c(repository);
    return repository;
  }
}
