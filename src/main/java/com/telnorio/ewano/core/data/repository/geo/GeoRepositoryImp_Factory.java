/*
 * Supplies GeoRepositoryImp to Dagger from a single GeoWebService provider: get() resolves the
 * provider and passes the service to newInstance(), which calls the constructor, and create()
 * wraps the provider in a new factory.
 */
package com.telnorio.ewano.core.data.repository.geo;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.GeoWebService;

import dagger.internal.Factory;

public final class GeoRepositoryImp_Factory implements Factory<GeoRepositoryImp> {
  private final Provider<GeoWebService> serviceProvider;

  public GeoRepositoryImp_Factory(Provider<GeoWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GeoRepositoryImp get() {
    return newInstance(serviceProvider.get());
  }

  public static GeoRepositoryImp_Factory create(Provider<GeoWebService> serviceProvider) {
    return new GeoRepositoryImp_Factory(serviceProvider);
  }

  public static GeoRepositoryImp newInstance(GeoWebService service) {
    return new GeoRepositoryImp(service);
  }
}
