/*
 * Supplies GeoUseCaseImp objects through Dagger's Factory interface. Each get pulls a
 * GeoRepository from the stored provider and hands it to newInstance, which calls the constructor.
 */
package com.telnorio.ewano.data.usecase.geo;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.geo.GeoRepository;

import dagger.internal.Factory;

public final class GeoUseCaseImp_Factory implements Factory {
  private final Provider geoRepositoryProvider;

  public GeoUseCaseImp_Factory(Provider geoRepositoryProvider) {
    this.geoRepositoryProvider = geoRepositoryProvider;
  }

  @Override
  public GeoUseCaseImp get() {
    // A new GeoUseCaseImp is built on every call, and nothing here caches it.
    return newInstance((GeoRepository) geoRepositoryProvider.get());
  }

  public static GeoUseCaseImp_Factory create(Provider geoRepositoryProvider) {
    return new GeoUseCaseImp_Factory(geoRepositoryProvider);
  }

  public static GeoUseCaseImp newInstance(GeoRepository geoRepository) {
    return new GeoUseCaseImp(geoRepository);
  }
}
