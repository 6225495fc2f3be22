/*
 * Supplies a ConfigRepository that needs four inputs: a ConfigWebService, a ShopWebService,
 * CoroutineDispatchers and a DataStoreHelper, each from its own Provider. get resolves all four in
 * that order and passes them to the static provideConfigRepository, which asks
 * RepositoryModule.INSTANCE for the repository and throws NullPointerException on null.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.CoroutineDispatchers;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.config.ConfigRepository;
import com.telnorio.ewano.core.data.source.remote.webService.ConfigWebService;
import com.telnorio.ewano.core.data.source.remote.webService.ShopWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideConfigRepositoryFactory implements Factory {
    /**
     * The fields are listed alphabetically, but the constructor, create, the static method and get
     * all use the order config service, shop service, dispatchers, helper.
     */
    public final Provider configWebServiceProvider;
    public final Provider coroutineDispatchersProvider;
    public final Provider dataStoreHelperProvider;
    public final Provider shopWebServiceProvider;

    /**
     * Positional wiring matters here. All four parameters are raw Provider, so passing the shop
     * provider in the first slot, for example, still compiles and only fails when get casts its
     * value to ConfigWebService.
     */
    public RepositoryModule_ProvideConfigRepositoryFactory(Provider configWebServiceProvider, Provider shopWebServiceProvider, Provider coroutineDispatchersProvider, Provider dataStoreHelperProvider) {
        this.configWebServiceProvider = configWebServiceProvider;
        this.shopWebServiceProvider = shopWebServiceProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.dataStoreHelperProvider = dataStoreHelperProvider;
    }

    public static RepositoryModule_ProvideConfigRepositoryFactory create(Provider configWebServiceProvider, Provider shopWebServiceProvider, Provider coroutineDispatchersProvider, Provider dataStoreHelperProvider) {
        return new RepositoryModule_ProvideConfigRepositoryFactory(configWebServiceProvider, shopWebServiceProvider, coroutineDispatchersProvider, dataStoreHelperProvider);
    }

    /**
     * Static entry point in the same four-argument order; the repository passes through Preconditions.checkNotNullFromProvides
     * before return.
     */
    public static ConfigRepository provideConfigRepository(ConfigWebService configWebService, ShopWebService shopWebService, CoroutineDispatchers coroutineDispatchers, DataStoreHelper dataStoreHelper) {
        ConfigRepository repository = RepositoryModule.INSTANCE.provideConfigRepository(configWebService, shopWebService, coroutineDispatchers, dataStoreHelper);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public ConfigRepository get() {
        // Four provider lookups run left to right on every call, before the module sees any
        // argument.
        return provideConfigRepository((ConfigWebService) this.configWebServiceProvider.get(), (ShopWebService) this.shopWebServiceProvider.get(), (CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (DataStoreHelper) this.dataStoreHelperProvider.get());
    }
}
