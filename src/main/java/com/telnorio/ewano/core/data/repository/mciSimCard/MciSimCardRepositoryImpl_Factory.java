/*
 * Supplies MciSimCardRepositoryImpl objects to Dagger: a stored MciSimCardWebService provider is
 * resolved on every get() call and the resulting service is passed through newInstance to the
 * repository constructor.
 */
package com.telnorio.ewano.core.data.repository.mciSimCard;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.MciSimCardWebService;

import dagger.internal.Factory;

public final class MciSimCardRepositoryImpl_Factory implements Factory<MciSimCardRepositoryImpl> {
  private final Provider<MciSimCardWebService> serviceProvider;

  public MciSimCardRepositoryImpl_Factory(Provider<MciSimCardWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MciSimCardRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static MciSimCardRepositoryImpl_Factory create(
      Provider<MciSimCardWebService> serviceProvider) {
    return new MciSimCardRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Builds the repository from a service the caller already holds, so no provider is needed.
   */
  public static MciSimCardRepositoryImpl newInstance(MciSimCardWebService service) {
    return new MciSimCardRepositoryImpl(service);
  }
}
