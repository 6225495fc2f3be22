/*
 * Builds PayCarPriceUseCaseImp for Dagger from a CarPriceRepository provider, the same repository
 * type the plain car price use case factory takes. get resolves the provider at call time and
 * forwards the repository to the constructor through newInstance.
 */
package com.telnorio.ewano.data.usecase.car_price;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.car_price.CarPriceRepository;

import dagger.internal.Factory;

public final class PayCarPriceUseCaseImp_Factory implements Factory<PayCarPriceUseCaseImp> {
  private final Provider<CarPriceRepository> carPriceRepositoryProvider;

  public PayCarPriceUseCaseImp_Factory(Provider<CarPriceRepository> carPriceRepositoryProvider) {
    this.carPriceRepositoryProvider = carPriceRepositoryProvider;
  }

  /**
   * A new object comes back on each call, since newInstance always uses the constructor.
   */
  @Override
  public PayCarPriceUseCaseImp get() {
    return newInstance(carPriceRepositoryProvider.get());
  }

  public static PayCarPriceUseCaseImp_Factory create(
      Provider<CarPriceRepository> carPriceRepositoryProvider) {
    return new PayCarPriceUseCaseImp_Factory(carPriceRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider.
   */
  public static PayCarPriceUseCaseImp newInstance(CarPriceRepository repository) {
    return new PayCarPriceUseCaseImp(repository);
  }
}
