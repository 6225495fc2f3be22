/*
 * Supplies GiftRepositoryImpl objects to Dagger: it keeps a provider of GiftWebService and, on
 * each get(), asks that provider for a service and passes it to newInstance, which calls the
 * repository constructor.
 */
package com.telnorio.ewano.core.data.repository.gift;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.GiftWebService;

import dagger.internal.Factory;

public final class GiftRepositoryImpl_Factory implements Factory<GiftRepositoryImpl> {
  private final Provider<GiftWebService> serviceProvider;

  public GiftRepositoryImpl_Factory(Provider<GiftWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GiftRepositoryImpl get() {
    // No instance is cached in this class, so every call constructs a new repository.
    return newInstance(serviceProvider.get());
  }

  public static GiftRepositoryImpl_Factory create(Provider<GiftWebService> serviceProvider) {
    return new GiftRepositoryImpl_Factory(serviceProvider);
  }

  public static GiftRepositoryImpl newInstance(GiftWebService service) {
    return new GiftRepositoryImpl(service);
  }
}
