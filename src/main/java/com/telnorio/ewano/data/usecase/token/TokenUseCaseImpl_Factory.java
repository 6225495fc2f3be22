/*
 * Supplies TokenUseCaseImpl objects to Dagger. get() reads one TokenRepository from the stored
 * provider, casts it and passes it to newInstance, which calls the constructor. Each call
 * therefore builds a new use case around whatever the provider returns.
 */
package com.telnorio.ewano.data.usecase.token;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.token.TokenRepository;

import dagger.internal.Factory;

public final class TokenUseCaseImpl_Factory implements Factory {
  private final Provider tokenRepositoryProvider;

  public TokenUseCaseImpl_Factory(Provider tokenRepositoryProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  public static TokenUseCaseImpl_Factory create(Provider tokenRepositoryProvider) {
    return new TokenUseCaseImpl_Factory(tokenRepositoryProvider);
  }

  public static TokenUseCaseImpl newInstance(TokenRepository tokenRepository) {
    return new TokenUseCaseImpl(tokenRepository);
  }

  @Override
  public TokenUseCaseImpl get() {
    // A value of another type fails here with ClassCastException.
    return newInstance((TokenRepository) tokenRepositoryProvider.get());
  }
}
