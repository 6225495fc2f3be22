/*
 * Makes CarPriceUseCaseImp instances for Dagger. The CarPriceRepository provider kept here is read
 * inside get, and its value is passed through newInstance, which invokes the use case constructor
 * directly.
 */
package com.telnorio.ewano.data.usecase.car_price;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.car_price.CarPriceRepository;

import dagger.internal.Factory;

public final class CarPriceUseCaseImp_Factory implements Factory<CarPriceUseCaseImp> {
  private final Provider<CarPriceRepository> carPriceRepositoryProvider;

  public CarPriceUseCaseImp_Factory(Provider<CarPriceRepository> carPriceRepositoryProvider) {
    this.carPriceRepositoryProvider = carPriceRepositoryProvider;
  }

  /**
   * No caching: every call resolves the provider again and constructs a new use case.
   */
  @Override
  public CarPriceUseCaseImp get() {
    return newInstance(carPriceRepositoryProvider.get());
  }

  public static CarPriceUseCaseImp_Factory create(
      Provider<CarPriceRepository> carPriceRepositoryProvider) {
    return new CarPriceUseCaseImp_Factory(carPriceRepositoryProvider);
  }

  /**
   * Static so the use case can be built from an existing repository without a provider.
   */
  public static CarPriceUseCaseImp newInstance(CarPriceRepository repository) {
    return new CarPriceUseCaseImp(repository);
  }
}
