/*
 * Hands GeoRepository to Dagger by wrapping a single GeoWebService provider. get() fetches the web
 * service and calls the static provide method. That method delegates to the module singleton and
 * turns a null result into a NullPointerException instead of returning it.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.geo.GeoRepository;
import com.telnorio.ewano.core.data.source.remote.webService.GeoWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideGeoRepositoryFactory implements Factory<GeoRepository> {
  public final Provider<GeoWebService> webServiceProvider;

  public RepositoryModule_ProvideGeoRepositoryFactory(
      Provider<GeoWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public GeoRepository get() {
    // The provider is consulted on each call, so repeated get() calls reach the module each time
    // unless this factory is wrapped by a caching provider.
    return provideGeoRepository(webServiceProvider.get());
  }

  public static RepositoryModule_ProvideGeoRepositoryFactory create(
      Provider<GeoWebService> webServiceProvider) {
    return new RepositoryModule_ProvideGeoRepositoryFactory(webServiceProvider);
  }

  /**
   * Static form used without a factory instance. The module's result passes through Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static GeoRepository provideGeoRepository(GeoWebService webService) {
    GeoRepository repository = RepositoryModule.INSTANCE.provideGeoRepository(webService);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
