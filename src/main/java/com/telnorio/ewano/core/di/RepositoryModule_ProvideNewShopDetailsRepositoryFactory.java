/*
 * Supplies NewShopDetailsRepository to Dagger from a NewShopWebService provider. get() resolves
 * the web service and passes it to the static provide method, which calls the module singleton and
 * throws NullPointerException instead of returning null.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.new_shop.details.NewShopDetailsRepository;
import com.telnorio.ewano.core.data.source.remote.webService.NewShopWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideNewShopDetailsRepositoryFactory implements Factory<NewShopDetailsRepository> {
  public final Provider<NewShopWebService> webServiceProvider;

  public RepositoryModule_ProvideNewShopDetailsRepositoryFactory(
      Provider<NewShopWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public NewShopDetailsRepository get() {
    // Resolves the provider and calls the module each time. Unlike the other new shop factories in
    // this package, this one depends on a web service rather than on ShopConfigRepository.
    return provideNewShopDetailsRepository(webServiceProvider.get());
  }

  public static RepositoryModule_ProvideNewShopDetailsRepositoryFactory create(
      Provider<NewShopWebService> webServiceProvider) {
    return new RepositoryModule_ProvideNewShopDetailsRepositoryFactory(webServiceProvider);
  }

  /**
   * Delegates to the module. The result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static NewShopDetailsRepository provideNewShopDetailsRepository(
      NewShopWebService webService) {
    NewShopDetailsRepository repository = RepositoryModule.INSTANCE.provideNewShopDetailsRepository(webService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
