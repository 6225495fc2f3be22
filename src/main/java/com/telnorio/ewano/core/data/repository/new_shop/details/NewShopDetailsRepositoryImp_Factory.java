/*
 * Supplies NewShopDetailsRepositoryImp objects to Dagger; it keeps a NewShopWebService provider,
 * resolves it on each get() and passes the service to newInstance, which constructs the
 * repository.
 */
package com.telnorio.ewano.core.data.repository.new_shop.details;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.NewShopWebService;

import dagger.internal.Factory;

public final class NewShopDetailsRepositoryImp_Factory implements Factory<NewShopDetailsRepositoryImp> {
  private final Provider<NewShopWebService> newShopWebServiceProvider;

  public NewShopDetailsRepositoryImp_Factory(
      Provider<NewShopWebService> newShopWebServiceProvider) {
    this.newShopWebServiceProvider = newShopWebServiceProvider;
  }

  @Override
  public NewShopDetailsRepositoryImp get() {
    return newInstance(newShopWebServiceProvider.get());
  }

  /**
   * Wraps the provider in a new factory without resolving it, so no web service is obtained until
   * get() is called.
   */
  public static NewShopDetailsRepositoryImp_Factory create(
      Provider<NewShopWebService> newShopWebServiceProvider) {
    return new NewShopDetailsRepositoryImp_Factory(newShopWebServiceProvider);
  }

  public static NewShopDetailsRepositoryImp newInstance(
      NewShopWebService newShopWebService) {
    return new NewShopDetailsRepositoryImp(newShopWebService);
  }
}
