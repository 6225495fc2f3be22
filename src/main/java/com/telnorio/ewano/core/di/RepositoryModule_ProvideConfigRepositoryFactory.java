package com.telnorio.ewano.core.di;

import inject.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.CoroutineDispatchers;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.config.ConfigRepository;
import com.telnorio.ewano.core.data.source.remote.webService.ConfigWebService;
import com.telnorio.ewano.core.data.source.remote.webService.ShopWebService;

import dagger.internal.Factory;

/**
 * Supplies a ConfigRepository from four dependencies: config and shop web services,
 * CoroutineDispatchers and a DataStoreHelper. Fields are declared alphabetically, while the
 * constructor takes them in a different order.
 */
public final class RepositoryModule_ProvideConfigRepositoryFactory implements Factory {
    public final Provider2 configWebServiceProvider;
    public final Provider2 coroutineDispatchersProvider;
    public final Provider2 dataStoreHelperProvider;
    public final Provider2 shopWebServiceProvider;

    /**
     * Parameter order is config, shop, dispatchers, helper. create, provideConfigRepository and
     * get all keep this order, so reordering one breaks the others.
     */
    public RepositoryModule_ProvideConfigRepositoryFactory(Provider2 configWebServiceProvider, Provider2 shopWebServiceProvider, Provider2 coroutineDispatchersProvider, Provider2 dataStoreHelperProvider) {
        this.configWebServiceProvider = configWebServiceProvider;
        this.shopWebServiceProvider = shopWebServiceProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.dataStoreHelperProvider = dataStoreHelperProvider;
    }

    public static RepositoryModule_ProvideConfigRepositoryFactory create(Provider2 configWebServiceProvider, Provider2 shopWebServiceProvider, Provider2 coroutineDispatchersProvider, Provider2 dataStoreHelperProvider) {
        return new RepositoryModule_ProvideConfigRepositoryFactory(configWebServiceProvider, shopWebServiceProvider, coroutineDispatchersProvider, dataStoreHelperProvider);
    }

    /**
     * Static entry point in the same four-argument order; the repository passes through d_2.c
     * before return.
     */
    public static ConfigRepository provideConfigRepository(ConfigWebService configWebService, ShopWebService shopWebService, CoroutineDispatchers coroutineDispatchers, DataStoreHelper dataStoreHelper) {
        ConfigRepository repository = RepositoryModule.INSTANCE.provideConfigRepository(configWebService, shopWebService, coroutineDispatchers, dataStoreHelper);
        d_2.c(repository);
        return repository;
    }

    /**
     * All four providers are queried on every call, in constructor order.
     */
    @Override
    public ConfigRepository get() {
        return provideConfigRepository((ConfigWebService) this.configWebServiceProvider.get(), (ShopWebService) this.shopWebServiceProvider.get(), (CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (DataStoreHelper) this.dataStoreHelperProvider.get());
    }
}
