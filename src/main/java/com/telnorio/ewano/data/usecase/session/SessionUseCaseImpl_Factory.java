/*
 * Supplies SessionUseCaseImpl objects to Dagger from a Provider of the session repository. Each
 * get() asks that provider for a repository, casts it to SessionRepository and passes it to
 * newInstance, which calls the constructor, so every get() call yields a new use case.
 */
package com.telnorio.ewano.data.usecase.session;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.session.SessionRepository;

import dagger.internal.Factory;

public final class SessionUseCaseImpl_Factory implements Factory {
  private final Provider sessionRepositoryProvider;

  public SessionUseCaseImpl_Factory(Provider sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static SessionUseCaseImpl_Factory create(Provider sessionRepositoryProvider) {
    return new SessionUseCaseImpl_Factory(sessionRepositoryProvider);
  }

  public static SessionUseCaseImpl newInstance(SessionRepository sessionRepository) {
    return new SessionUseCaseImpl(sessionRepository);
  }

  @Override
  public SessionUseCaseImpl get() {
    // A value of another type fails here with ClassCastException before any use case is built.
    return newInstance((SessionRepository) sessionRepositoryProvider.get());
  }
}
