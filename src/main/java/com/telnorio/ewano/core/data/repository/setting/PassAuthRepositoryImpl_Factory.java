package com.telnorio.ewano.core.data.repository.setting;

import providers.Provider2;

import com.telnorio.ewano.core.data.source.remote.webService.PassAuthWebService;

import factories.Factory;

/**
 * Returns a new PassAuthRepositoryImpl on every get(); the web service comes from the provider at
 * call time.
 */
public final class PassAuthRepositoryImpl_Factory implements Factory<PassAuthRepositoryImpl> {
  private final Provider2<PassAuthWebService> serviceProvider;

  public PassAuthRepositoryImpl_Factory(
      Provider2<PassAuthWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PassAuthRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static PassAuthRepositoryImpl_Factory create(
      Provider2<PassAuthWebService> serviceProvider) {
    return new PassAuthRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Static path that skips the provider and wraps a web service already in hand.
   */
  public static PassAuthRepositoryImpl newInstance(PassAuthWebService service) {
    return new PassAuthRepositoryImpl(service);
  }
}
