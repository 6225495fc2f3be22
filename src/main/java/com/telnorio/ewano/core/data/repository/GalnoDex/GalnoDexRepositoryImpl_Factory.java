package com.telnorio.ewano.core.data.repository.GalnoDex;

import com.telnorio.ewano.core.data.source.remote.webService.GalnoDexWebService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GalnoDexRepositoryImpl. Each get() resolves the web service and returns a
 * new repository; caching is left to the component.
 */
public final class GalnoDexRepositoryImpl_Factory implements Factory<GalnoDexRepositoryImpl> {
  private final Provider<GalnoDexWebService> serviceProvider;

  public GalnoDexRepositoryImpl_Factory(Provider<GalnoDexWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GalnoDexRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static GalnoDexRepositoryImpl_Factory create(
      Provider<GalnoDexWebService> serviceProvider) {
    return new GalnoDexRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Builds the repository straight from an already resolved service.
   */
  public static GalnoDexRepositoryImpl newInstance(GalnoDexWebService service) {
    return new GalnoDexRepositoryImpl(service);
  }
}
