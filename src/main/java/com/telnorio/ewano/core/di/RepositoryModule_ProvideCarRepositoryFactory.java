/*
 * Wires the repository bound under the provideCarRepository name, resolving its two dependencies
 * from separate Providers each time get runs. The static provideCarRepository forwards both to
 * RepositoryModule.INSTANCE and stops a null result with a NullPointerException before returning
 * it.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.car.DraviRexRepository;
import com.telnorio.ewano.core.data.source.remote.webService.CarWebService;

import dagger.internal.Factory;

/**
 * Supplies a DraviRexRepository, despite the Car name, built by RepositoryModule from a
 * CarWebService and a DataStoreHelper.
 */
public final class RepositoryModule_ProvideCarRepositoryFactory implements Factory {
    public final Provider carWebServiceProvider;
    public final Provider dataStoreHelperProvider;

    /**
     * Argument order is web service then helper here, in create and in provideCarRepository,
     * matching the field order. A swapped pair compiles because both are raw Provider, and only
     * fails at the casts in get.
     */
    public RepositoryModule_ProvideCarRepositoryFactory(Provider carWebServiceProvider, Provider dataStoreHelperProvider) {
        this.carWebServiceProvider = carWebServiceProvider;
        this.dataStoreHelperProvider = dataStoreHelperProvider;
    }

    public static RepositoryModule_ProvideCarRepositoryFactory create(Provider carWebServiceProvider, Provider dataStoreHelperProvider) {
        return new RepositoryModule_ProvideCarRepositoryFactory(carWebServiceProvider, dataStoreHelperProvider);
    }

    /**
     * Static entry point taking the web service first, then the helper; the repository passes
     * through Preconditions.checkNotNullFromProvides before return.
     */
    public static DraviRexRepository provideCarRepository(CarWebService carWebService, DataStoreHelper dataStoreHelper) {
        DraviRexRepository repository = RepositoryModule.INSTANCE.provideCarRepository(carWebService, dataStoreHelper);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public DraviRexRepository get() {
        // No caching: every get pulls both dependencies again.
        return provideCarRepository((CarWebService) this.carWebServiceProvider.get(), (DataStoreHelper) this.dataStoreHelperProvider.get());
    }
}
