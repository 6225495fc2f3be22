package com.telnorio.ewano.data.usecase.session;

import providers.Provider2;

import com.telnorio.ewano.core.data.repository.session.SessionRepository;

import factories.Factory;

/**
 * Builds SessionUseCaseImpl from a provider. The provider is held, not resolved, so each get()
 * call asks it again for the repository.
 */
public final class SessionUseCaseImpl_Factory implements Factory {
  private final Provider2 sessionRepositoryProvider;

  public SessionUseCaseImpl_Factory(Provider2 sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static SessionUseCaseImpl_Factory create(Provider2 sessionRepositoryProvider) {
    return new SessionUseCaseImpl_Factory(sessionRepositoryProvider);
  }

  public static SessionUseCaseImpl newInstance(SessionRepository sessionRepository) {
    return new SessionUseCaseImpl(sessionRepository);
  }

  @Override
  public SessionUseCaseImpl get() {
    // The cast is unchecked until runtime; a provider giving a non-SessionRepository throws
    // ClassCastException here.
    return newInstance((SessionRepository) sessionRepositoryProvider.get());
  }
}
