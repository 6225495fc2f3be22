/*
 * Supplies PassAuthRepositoryImpl objects to Dagger, built around a PassAuthWebService that a
 * stored provider returns each time get is called.
 */
package com.telnorio.ewano.core.data.repository.setting;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.PassAuthWebService;

import dagger.internal.Factory;

public final class PassAuthRepositoryImpl_Factory implements Factory<PassAuthRepositoryImpl> {
  private final Provider<PassAuthWebService> serviceProvider;

  public PassAuthRepositoryImpl_Factory(
      Provider<PassAuthWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PassAuthRepositoryImpl get() {
    // Nothing is cached here, so every call fetches the service from its provider and builds a
    // fresh repository.
    return newInstance(serviceProvider.get());
  }

  public static PassAuthRepositoryImpl_Factory create(
      Provider<PassAuthWebService> serviceProvider) {
    return new PassAuthRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Builds the repository from a service already in hand, with no provider involved.
   */
  public static PassAuthRepositoryImpl newInstance(PassAuthWebService service) {
    return new PassAuthRepositoryImpl(service);
  }
}
