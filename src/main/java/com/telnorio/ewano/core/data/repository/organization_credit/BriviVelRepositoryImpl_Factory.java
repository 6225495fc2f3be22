/*
 * Wires a BriviVelWebService into a new BriviVelRepositoryImpl, with create() as the static entry
 * point for injection code and newInstance() for direct construction with a ready service.
 */
package com.telnorio.ewano.core.data.repository.organization_credit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.BriviVelWebService;

import dagger.internal.Factory;

/**
 * Creates BriviVelRepositoryImpl instances on demand; the web service is fetched from its
 * provider only when get() runs.
 */
public final class BriviVelRepositoryImpl_Factory implements Factory {
  private final Provider webServiceProvider;

  public BriviVelRepositoryImpl_Factory(Provider webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  public static BriviVelRepositoryImpl_Factory create(Provider webServiceProvider) {
    return new BriviVelRepositoryImpl_Factory(webServiceProvider);
  }

  public static BriviVelRepositoryImpl newInstance(BriviVelWebService briviVelWebService) {
    return new BriviVelRepositoryImpl(briviVelWebService);
  }

  @Override
  public BriviVelRepositoryImpl get() {
    // A new repository is built on every call, and the provider is queried again each time rather
    // than cached in this factory.
    return newInstance((BriviVelWebService) this.webServiceProvider.get());
  }
}
