/*
 * Supplies ConfigRepositoryImpl objects by resolving four providers at each get call and passing
 * the results to the constructor by position. The four cover the config web service, the shop web
 * service, the coroutine dispatchers and the data store helper. Building the factory only stores
 * the providers, so none of the four dependencies is touched until get runs.
 */
package com.telnorio.ewano.core.data.repository.config;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.CoroutineDispatchers;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.ConfigWebService;
import com.telnorio.ewano.core.data.source.remote.webService.ShopWebService;

import javax.inject.Provider;

public final class ConfigRepositoryImpl_Factory implements Provider<ConfigRepositoryImpl> {
  private final Provider<ConfigWebService> serviceProvider;

  private final Provider<ShopWebService> shopServiceProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public ConfigRepositoryImpl_Factory(Provider<ConfigWebService> serviceProvider,
      Provider<ShopWebService> shopServiceProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.shopServiceProvider = shopServiceProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public ConfigRepositoryImpl get() {
    // The providers are queried left to right in constructor order: config service, shop service,
    // dispatchers, then helper. A new repository is returned on every call.
    return newInstance(serviceProvider.get(), shopServiceProvider.get(), coroutineDispatchersProvider.get(), dataStoreHelperProvider.get());
  }

  public static ConfigRepositoryImpl_Factory create(
      Provider<ConfigWebService> serviceProvider,
      Provider<ShopWebService> shopServiceProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new ConfigRepositoryImpl_Factory(serviceProvider, shopServiceProvider, coroutineDispatchersProvider, dataStoreHelperProvider);
  }

  /**
   * Takes the four dependencies already resolved, in the same order by position that the
   * repository constructor expects.
   */
  public static ConfigRepositoryImpl newInstance(ConfigWebService service,
      ShopWebService shopService, CoroutineDispatchers coroutineDispatchers,
      DataStoreHelper dataStoreHelper) {
    return new ConfigRepositoryImpl(service, shopService, coroutineDispatchers, dataStoreHelper);
  }
}
