/*
 * Supplies a DeviceRepository from a DeviceWebService and a DataStoreHelper, each behind its own
 * Provider. get resolves the service, then the helper, and passes them to the static
 * provideDeviceRepository, which delegates to RepositoryModule.INSTANCE and rejects a null result
 * with a NullPointerException.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.device.DeviceRepository;
import com.telnorio.ewano.core.data.source.remote.webService.DeviceWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideDeviceRepositoryFactory implements Factory {
    public final Provider dataStoreHelperProvider;
    public final Provider deviceWebServiceProvider;

    /**
     * Takes the web service provider first, although the helper field is declared first. create,
     * the static method and get follow this parameter order, and a swap still compiles because
     * both are raw Provider.
     */
    public RepositoryModule_ProvideDeviceRepositoryFactory(Provider deviceWebServiceProvider, Provider dataStoreHelperProvider) {
        this.deviceWebServiceProvider = deviceWebServiceProvider;
        this.dataStoreHelperProvider = dataStoreHelperProvider;
    }

    public static RepositoryModule_ProvideDeviceRepositoryFactory create(Provider deviceWebServiceProvider, Provider dataStoreHelperProvider) {
        return new RepositoryModule_ProvideDeviceRepositoryFactory(deviceWebServiceProvider, dataStoreHelperProvider);
    }

    /**
     * Static entry point taking the web service first, then the helper; the repository passes
     * through Preconditions.checkNotNullFromProvides before return.
     */
    public static DeviceRepository provideDeviceRepository(DeviceWebService deviceWebService, DataStoreHelper dataStoreHelper) {
        DeviceRepository repository = RepositoryModule.INSTANCE.provideDeviceRepository(deviceWebService, dataStoreHelper);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public DeviceRepository get() {
        // Nothing is cached; every get repeats both lookups.
        return provideDeviceRepository((DeviceWebService) this.deviceWebServiceProvider.get(), (DataStoreHelper) this.dataStoreHelperProvider.get());
    }
}
