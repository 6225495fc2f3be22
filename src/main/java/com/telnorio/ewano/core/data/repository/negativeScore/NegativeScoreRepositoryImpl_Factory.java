/*
 * Supplies NegativeScoreRepositoryImpl objects to Dagger; the repository takes a
 * ShayradWebService, which get() pulls from the stored provider on each call before constructing
 * the repository through newInstance.
 */
package com.telnorio.ewano.core.data.repository.negativeScore;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.ShayradWebService;

import dagger.internal.Factory;

public final class NegativeScoreRepositoryImpl_Factory implements Factory<NegativeScoreRepositoryImpl> {
  private final Provider<ShayradWebService> serviceProvider;

  public NegativeScoreRepositoryImpl_Factory(Provider<ShayradWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NegativeScoreRepositoryImpl get() {
    // The provider is resolved here rather than in the constructor, so no service is obtained
    // until a repository is requested.
    return newInstance(serviceProvider.get());
  }

  public static NegativeScoreRepositoryImpl_Factory create(
      Provider<ShayradWebService> serviceProvider) {
    return new NegativeScoreRepositoryImpl_Factory(serviceProvider);
  }

  public static NegativeScoreRepositoryImpl newInstance(ShayradWebService service) {
    return new NegativeScoreRepositoryImpl(service);
  }
}
