/*
 * Supplies CarPriceRepositoryImp objects by resolving a CarPriceWebService provider on every get
 * call and passing the result to the constructor.
 */
package com.telnorio.ewano.core.data.repository.car_price;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.CarPriceWebService;

import javax.inject.Provider;

public final class CarPriceRepositoryImp_Factory implements Provider<CarPriceRepositoryImp> {
  private final Provider<CarPriceWebService> webServiceProvider;

  public CarPriceRepositoryImp_Factory(Provider<CarPriceWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public CarPriceRepositoryImp get() {
    return newInstance(webServiceProvider.get());
  }

  public static CarPriceRepositoryImp_Factory create(
      Provider<CarPriceWebService> webServiceProvider) {
    return new CarPriceRepositoryImp_Factory(webServiceProvider);
  }

  /**
   * Direct construction path that takes an already resolved web service. Since get delegates here,
   * the construction logic lives in one place.
   */
  public static CarPriceRepositoryImp newInstance(CarPriceWebService webService) {
    return new CarPriceRepositoryImp(webService);
  }
}
