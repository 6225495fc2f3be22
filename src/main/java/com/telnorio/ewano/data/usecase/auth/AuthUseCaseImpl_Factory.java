/*
 * Builds AuthUseCaseImpl objects for Dagger from an AuthRepository provider and a SessionUseCase
 * provider, held in fields and resolved only in get(); create() and newInstance() offer the same
 * wiring without calling a constructor directly.
 */
package com.telnorio.ewano.data.usecase.auth;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.auth.AuthRepository;
import com.telnorio.ewano.core.domain.session.SessionUseCase;

import dagger.internal.Factory;

public final class AuthUseCaseImpl_Factory implements Factory<AuthUseCaseImpl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SessionUseCase> sessionUseCaseProvider;

  public AuthUseCaseImpl_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionUseCase> sessionUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionUseCaseProvider = sessionUseCaseProvider;
  }

  @Override
  public AuthUseCaseImpl get() {
    // Providers are read in the order repository then session use case, matching the positional
    // order newInstance() passes to the constructor.
    return newInstance(authRepositoryProvider.get(), sessionUseCaseProvider.get());
  }

  public static AuthUseCaseImpl_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionUseCase> sessionUseCaseProvider) {
    return new AuthUseCaseImpl_Factory(authRepositoryProvider, sessionUseCaseProvider);
  }

  public static AuthUseCaseImpl newInstance(AuthRepository repository,
      SessionUseCase suc) {
    return new AuthUseCaseImpl(repository, suc);
  }
}
