package com.telnorio.ewano.core.data.repository.config;

import Z8.a_2;

import com.telnorio.ewano.core.data.CoroutineDispatchers;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.ConfigWebService;
import com.telnorio.ewano.core.data.source.remote.webService.ShopWebService;

import z8.c_2;

/**
 * Builds a ConfigRepositoryImpl from four handles, a config service, a shop service, coroutine
 * dispatchers and a DataStoreHelper, none read until get runs.
 */
public final class ConfigRepositoryImpl_Factory implements c_2<ConfigRepositoryImpl> {
  private final a_2<ConfigWebService> serviceProvider;

  private final a_2<ShopWebService> shopServiceProvider;

  private final a_2<CoroutineDispatchers> coroutineDispatchersProvider;

  private final a_2<DataStoreHelper> dataStoreHelperProvider;

  public ConfigRepositoryImpl_Factory(a_2<ConfigWebService> serviceProvider,
      a_2<ShopWebService> shopServiceProvider,
      a_2<CoroutineDispatchers> coroutineDispatchersProvider,
      a_2<DataStoreHelper> dataStoreHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.shopServiceProvider = shopServiceProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public ConfigRepositoryImpl get() {
    // All four providers are asked in constructor order on every call, so each result is a new
    // repository with freshly requested dependencies.
    return newInstance(serviceProvider.get(), shopServiceProvider.get(), coroutineDispatchersProvider.get(), dataStoreHelperProvider.get());
  }

  /**
   * Takes the four providers in the same order the constructor stores them; passing them in
   * another order would not compile.
   */
  public static ConfigRepositoryImpl_Factory create(
      a_2<ConfigWebService> serviceProvider,
      a_2<ShopWebService> shopServiceProvider,
      a_2<CoroutineDispatchers> coroutineDispatchersProvider,
      a_2<DataStoreHelper> dataStoreHelperProvider) {
    return new ConfigRepositoryImpl_Factory(serviceProvider, shopServiceProvider, coroutineDispatchersProvider, dataStoreHelperProvider);
  }

  /**
   * Direct construction path in the order config service, shop service, dispatchers, helper.
   */
  public static ConfigRepositoryImpl newInstance(ConfigWebService service,
      ShopWebService shopService, CoroutineDispatchers coroutineDispatchers,
      DataStoreHelper dataStoreHelper) {
    return new ConfigRepositoryImpl(service, shopService, coroutineDispatchers, dataStoreHelper);
  }
}
