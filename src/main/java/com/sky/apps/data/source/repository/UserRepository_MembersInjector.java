/*
 * Sets the SharedPref and Context fields that a UserRepository inherits from its base repository,
 * through BaseRepository_MembersInjector. The two providers are stored by the constructor or by
 * the static create, and are read only when injectMembers runs.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserRepository_MembersInjector implements MembersInjector<UserRepository> {
  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public UserRepository_MembersInjector(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<UserRepository> create(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    return new UserRepository_MembersInjector(sharePrefProvider, contextProvider);
  }

  @Override
  public void injectMembers(UserRepository instance) {
    // The SharedPref is set before the Context. Both providers are asked for a value on every
    // call, so a provider that hands out new objects gives each injection its own.
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
