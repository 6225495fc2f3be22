/*
 * Creates a PlateRepository from a DataStoreHelper and a CarWebService. get() pulls both from the
 * stored providers, casts them, and routes them through the static providePLateRepository, which
 * delegates to RepositoryModule.INSTANCE.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.car.PlateRepository;
import com.telnorio.ewano.core.data.source.remote.webService.CarWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvidePLateRepositoryFactory implements Factory {
  public final Provider helperProvider;

  public final Provider serviceProvider;

  /**
   * Parameters come helper first, then service, which is the reverse of the profile, session and
   * Shayrad factories. create() and this constructor must get the providers in this order, or the
   * casts in get() fail with ClassCastException.
   */
  public RepositoryModule_ProvidePLateRepositoryFactory(Provider helperProvider,
      Provider serviceProvider) {
    this.helperProvider = helperProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PlateRepository get() {
    // The helper provider is queried before the car service provider, and no result is cached
    // between calls.
    return providePLateRepository((DataStoreHelper) helperProvider.get(),
        (CarWebService) serviceProvider.get());
  }

  public static RepositoryModule_ProvidePLateRepositoryFactory create(
      Provider helperProvider, Provider serviceProvider) {
    return new RepositoryModule_ProvidePLateRepositoryFactory(helperProvider, serviceProvider);
  }

  public static PlateRepository providePLateRepository(DataStoreHelper helper,
      CarWebService service) {
    PlateRepository repository = RepositoryModule.INSTANCE.providePLateRepository(helper, service);
    // The repository passes through Preconditions.checkNotNullFromProvides before it is handed back.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
