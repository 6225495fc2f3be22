/*
 * Creates ProductRepository objects. get builds one from a ProductWebService taken from its
 * provider, then writes a SharedPref and a Context into the inherited fields with
 * BaseRepository_MembersInjector. create stores the three providers. newInstance only runs the
 * constructor, so a repository made that way has no base field values until
 * ProductRepository_MembersInjector is applied.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;
import com.sky.apps.data.source.remote.webservice.ProductWebService;

import javax.inject.Provider;

public final class ProductRepository_Factory implements Provider<ProductRepository> {
  private final Provider<ProductWebService> productWebServiceProvider;

  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public ProductRepository_Factory(Provider<ProductWebService> productWebServiceProvider,
      Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    this.productWebServiceProvider = productWebServiceProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductRepository get() {
    ProductRepository instance =
        new ProductRepository(productWebServiceProvider.get());
    // Field injection needs a finished object, so it follows construction. The ProductRepository
    // constructor therefore runs before sharePref and context are set.
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ProductRepository_Factory create(
      Provider<ProductWebService> productWebServiceProvider, Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    return new ProductRepository_Factory(productWebServiceProvider, sharePrefProvider, contextProvider);
  }

  /** Proxies {@link ProductRepository#ProductRepository(ProductWebService)}. */
  public static ProductRepository newInstance(ProductWebService productWebService) {
    return new ProductRepository(productWebService);
  }
}
