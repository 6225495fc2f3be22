/*
 * Supplies TokenRepositoryImpl objects to Dagger, each built around a TokenWebService that the
 * stored provider returns when get runs.
 */
package com.telnorio.ewano.core.data.repository.token;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.source.remote.webService.TokenWebService;

import dagger.internal.Factory;

public final class TokenRepositoryImpl_Factory implements Factory<TokenRepositoryImpl> {
  private final Provider<TokenWebService> serviceProvider;

  public TokenRepositoryImpl_Factory(Provider<TokenWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TokenRepositoryImpl get() {
    // The provider is asked again on every call, and the result is a new repository each time.
    return newInstance(serviceProvider.get());
  }

  public static TokenRepositoryImpl_Factory create(Provider<TokenWebService> serviceProvider) {
    return new TokenRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Wraps a given service directly, without any provider.
   */
  public static TokenRepositoryImpl newInstance(TokenWebService service) {
    return new TokenRepositoryImpl(service);
  }
}
