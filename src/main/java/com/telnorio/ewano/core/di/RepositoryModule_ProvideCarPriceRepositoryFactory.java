/*
 * Supplies a CarPriceRepository for Dagger from a CarPriceWebService held behind a Provider. get
 * resolves the service and hands it to the static provideCarPriceRepository, which delegates to
 * RepositoryModule.INSTANCE and throws if the module yields null.
 */
package com.telnorio.ewano.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.repository.car_price.CarPriceRepository;
import com.telnorio.ewano.core.data.source.remote.webService.CarPriceWebService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideCarPriceRepositoryFactory implements Factory {
    public final Provider carPriceWebServiceProvider;

    public RepositoryModule_ProvideCarPriceRepositoryFactory(Provider carPriceWebServiceProvider) {
        this.carPriceWebServiceProvider = carPriceWebServiceProvider;
    }

    public static RepositoryModule_ProvideCarPriceRepositoryFactory create(Provider carPriceWebServiceProvider) {
        return new RepositoryModule_ProvideCarPriceRepositoryFactory(carPriceWebServiceProvider);
    }

    /**
     * Static entry point for callers holding the web service; the repository passes through Preconditions.checkNotNullFromProvides
     * before return.
     */
    public static CarPriceRepository provideCarPriceRepository(CarPriceWebService carPriceWebService) {
        CarPriceRepository repository = RepositoryModule.INSTANCE.provideCarPriceRepository(carPriceWebService);
        // Dagger's check raises NullPointerException on a null result; its return value is dropped
        // because repository already holds the same reference.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public CarPriceRepository get() {
        // The cast turns the raw Provider's Object into the service type; the provider is queried
        // anew on every get.
        return provideCarPriceRepository((CarPriceWebService) this.carPriceWebServiceProvider.get());
    }
}
