/*
 * Supplies HubRepositoryImpl objects to Dagger by holding a HubWebService provider; get() resolves
 * that provider on each call and hands the result to newInstance, which runs the repository
 * constructor.
 */
package com.telnorio.ewano.core.data.repository.hub;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.HubWebService;

import dagger.internal.Factory;

public final class HubRepositoryImpl_Factory implements Factory<HubRepositoryImpl> {
  private final Provider<HubWebService> serviceProvider;

  public HubRepositoryImpl_Factory(Provider<HubWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HubRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static HubRepositoryImpl_Factory create(Provider<HubWebService> serviceProvider) {
    return new HubRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Lets a caller that already holds a HubWebService build the repository directly, without going
   * through a provider.
   */
  public static HubRepositoryImpl newInstance(HubWebService service) {
    return new HubRepositoryImpl(service);
  }
}
