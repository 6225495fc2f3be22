package com.telnorio.ewano.core.di;

import inject.Provider2;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.repository.device.DeviceRepository;
import com.telnorio.ewano.core.data.source.remote.webService.DeviceWebService;

import dagger.internal.Factory;

/**
 * Supplies a DeviceRepository built from a DeviceWebService and a DataStoreHelper; fields are
 * declared alphabetically, while the constructor takes the web service first.
 */
public final class RepositoryModule_ProvideDeviceRepositoryFactory implements Factory {
    public final Provider2 dataStoreHelperProvider;
    public final Provider2 deviceWebServiceProvider;

    public RepositoryModule_ProvideDeviceRepositoryFactory(Provider2 deviceWebServiceProvider, Provider2 dataStoreHelperProvider) {
        this.deviceWebServiceProvider = deviceWebServiceProvider;
        this.dataStoreHelperProvider = dataStoreHelperProvider;
    }

    public static RepositoryModule_ProvideDeviceRepositoryFactory create(Provider2 deviceWebServiceProvider, Provider2 dataStoreHelperProvider) {
        return new RepositoryModule_ProvideDeviceRepositoryFactory(deviceWebServiceProvider, dataStoreHelperProvider);
    }

    /**
     * Static entry point taking the web service first, then the helper; the repository passes
     * through d_2.c before return.
     */
    public static DeviceRepository provideDeviceRepository(DeviceWebService deviceWebService, DataStoreHelper dataStoreHelper) {
        DeviceRepository repository = RepositoryModule.INSTANCE.provideDeviceRepository(deviceWebService, dataStoreHelper);
        d_2.c(repository);
        return repository;
    }

    /**
     * Both providers are queried on every call, web service before helper.
     */
    @Override
    public DeviceRepository get() {
        return provideDeviceRepository((DeviceWebService) this.deviceWebServiceProvider.get(), (DataStoreHelper) this.dataStoreHelperProvider.get());
    }
}
