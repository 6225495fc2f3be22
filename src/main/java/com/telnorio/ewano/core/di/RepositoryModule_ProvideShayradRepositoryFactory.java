package com.telnorio.ewano.core.di;

import provider.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.car.ShayradRepository;
import com.telnorio.ewano.core.data.source.remote.webService.ShayradWebService;

import dagger.internal.Factory;

/**
 * Factory for ShayradRepository. It takes a ShayradWebService and a DataStoreHelper, in that
 * order.
 */
public final class RepositoryModule_ProvideShayradRepositoryFactory implements Factory {
  public final Provider2 serviceProvider;

  public final Provider2 helperProvider;

  public RepositoryModule_ProvideShayradRepositoryFactory(
      Provider2 serviceProvider,
      Provider2 helperProvider) {
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ShayradRepository get() {
    // Arguments are evaluated left to right: service, then helper. A provider returning the wrong
    // type throws ClassCastException here.
    return provideShayradRepository((ShayradWebService) serviceProvider.get(),
        (DataStoreHelper) helperProvider.get());
  }

  /**
   * Static creator with the service provider first. Nothing is fetched yet.
   */
  public static RepositoryModule_ProvideShayradRepositoryFactory create(
      Provider2 serviceProvider,
      Provider2 helperProvider) {
    return new RepositoryModule_ProvideShayradRepositoryFactory(serviceProvider, helperProvider);
  }

  /**
   * Static path used by get. Construction is left to RepositoryModule.
   */
  public static ShayradRepository provideShayradRepository(ShayradWebService service,
      DataStoreHelper helper) {
    ShayradRepository repository = RepositoryModule.INSTANCE.provideShayradRepository(service, helper);
    // The result passes through d_2.c before being returned.
    d_2.c(repository);
    return repository;
  }
}
