/*
 * Supplies EvriNexRepositoryImpl objects and puts off the CarWebService lookup until each get
 * call.
 */
package com.telnorio.ewano.core.data.repository.car;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.CarWebService;

import javax.inject.Provider;

/**
 * Builds a EvriNexRepositoryImpl from a CarWebService handle held until get runs.
 */
public final class EvriNexRepositoryImpl_Factory implements Provider<EvriNexRepositoryImpl> {
  private final Provider<CarWebService> serviceProvider;

  public EvriNexRepositoryImpl_Factory(Provider<CarWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EvriNexRepositoryImpl get() {
    // No instance is kept between calls: every get fetches the service again and constructs a
    // separate repository.
    return newInstance(serviceProvider.get());
  }

  /**
   * Static entry that wraps an existing provider, with the same effect as calling the constructor.
   */
  public static EvriNexRepositoryImpl_Factory create(Provider<CarWebService> serviceProvider) {
    return new EvriNexRepositoryImpl_Factory(serviceProvider);
  }

  public static EvriNexRepositoryImpl newInstance(CarWebService service) {
    return new EvriNexRepositoryImpl(service);
  }
}
