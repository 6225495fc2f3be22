package com.telnorio.ewano.core.data.repository.credit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.CreditWebServices;

import dagger.internal.Factory;

/**
 * Dagger factory for PrileRaRepositoryImpl. The provider is held, not resolved, so each get()
 * asks it anew and builds a fresh repository; any scoping comes from the provider, not from here.
 */
public final class PrileRaRepositoryImpl_Factory implements Factory<PrileRaRepositoryImpl> {
  private final Provider<CreditWebServices> webServicesProvider;

  public PrileRaRepositoryImpl_Factory(Provider<CreditWebServices> webServicesProvider) {
    this.webServicesProvider = webServicesProvider;
  }

  @Override
  public PrileRaRepositoryImpl get() {
    return newInstance(webServicesProvider.get());
  }

  public static PrileRaRepositoryImpl_Factory create(
      Provider<CreditWebServices> webServicesProvider) {
    return new PrileRaRepositoryImpl_Factory(webServicesProvider);
  }

  /**
   * Static path lets callers construct without a Provider, bypassing the factory.
   */
  public static PrileRaRepositoryImpl newInstance(CreditWebServices webServices) {
    return new PrileRaRepositoryImpl(webServices);
  }
}
