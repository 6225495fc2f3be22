package com.telnorio.ewano.core.data.repository.car;

import Z8.a_2;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.ShayradWebService;

import z8.c_2;

/**
 * Builds a ShayradRepositoryImpl from a ShayradWebService and a DataStoreHelper handle, kept
 * unread until get runs.
 */
public final class ShayradRepositoryImpl_Factory implements c_2<ShayradRepositoryImpl> {
  private final a_2<ShayradWebService> shayradWebServiceProvider;

  private final a_2<DataStoreHelper> dataStoreHelperProvider;

  public ShayradRepositoryImpl_Factory(a_2<ShayradWebService> shayradWebServiceProvider,
      a_2<DataStoreHelper> dataStoreHelperProvider) {
    this.shayradWebServiceProvider = shayradWebServiceProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public ShayradRepositoryImpl get() {
    // Both providers are asked anew on every call, so each repository may receive different
    // dependency instances unless the providers cache.
    return newInstance(shayradWebServiceProvider.get(), dataStoreHelperProvider.get());
  }

  public static ShayradRepositoryImpl_Factory create(
      a_2<ShayradWebService> shayradWebServiceProvider,
      a_2<DataStoreHelper> dataStoreHelperProvider) {
    return new ShayradRepositoryImpl_Factory(shayradWebServiceProvider, dataStoreHelperProvider);
  }

  /**
   * Direct construction path that skips the providers, taking the web service first and the helper
   * second.
   */
  public static ShayradRepositoryImpl newInstance(ShayradWebService shayradWebService,
      DataStoreHelper dataStoreHelper) {
    return new ShayradRepositoryImpl(shayradWebService, dataStoreHelper);
  }
}
