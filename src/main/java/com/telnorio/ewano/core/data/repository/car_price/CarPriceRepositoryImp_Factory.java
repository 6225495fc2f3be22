package com.telnorio.ewano.core.data.repository.car_price;

import Z8.a_2;

import com.telnorio.ewano.core.data.source.remote.webService.CarPriceWebService;

import z8.c_2;

/**
 * Builds a CarPriceRepositoryImp from a single CarPriceWebService handle that is read only in get.
 */
public final class CarPriceRepositoryImp_Factory implements c_2<CarPriceRepositoryImp> {
  private final a_2<CarPriceWebService> webServiceProvider;

  public CarPriceRepositoryImp_Factory(a_2<CarPriceWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public CarPriceRepositoryImp get() {
    // Every call yields a new repository; nothing here caches the result or the service.
    return newInstance(webServiceProvider.get());
  }

  public static CarPriceRepositoryImp_Factory create(
      a_2<CarPriceWebService> webServiceProvider) {
    return new CarPriceRepositoryImp_Factory(webServiceProvider);
  }

  public static CarPriceRepositoryImp newInstance(CarPriceWebService webService) {
    return new CarPriceRepositoryImp(webService);
  }
}
