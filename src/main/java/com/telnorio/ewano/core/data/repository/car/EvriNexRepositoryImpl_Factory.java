package com.telnorio.ewano.core.data.repository.car;

import Z8.a_2;

import com.telnorio.ewano.core.data.source.remote.webService.CarWebService;

import z8.c_2;

/**
 * Builds a EvriNexRepositoryImpl from a CarWebService handle held until get runs.
 */
public final class EvriNexRepositoryImpl_Factory implements c_2<EvriNexRepositoryImpl> {
  private final a_2<CarWebService> serviceProvider;

  public EvriNexRepositoryImpl_Factory(a_2<CarWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EvriNexRepositoryImpl get() {
    // A new repository is made on every call; any reuse has to come from the caller or the
    // provider.
    return newInstance(serviceProvider.get());
  }

  public static EvriNexRepositoryImpl_Factory create(a_2<CarWebService> serviceProvider) {
    return new EvriNexRepositoryImpl_Factory(serviceProvider);
  }

  public static EvriNexRepositoryImpl newInstance(CarWebService service) {
    return new EvriNexRepositoryImpl(service);
  }
}
