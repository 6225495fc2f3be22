/*
 * Sets the SharedPref and Context fields on an AuthRepository that already exists, such as one
 * made through AuthRepository_Factory.newInstance. It holds only the two providers the base fields
 * need, because the web service is a constructor argument and not a field.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthRepository_MembersInjector implements MembersInjector<AuthRepository> {
  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public AuthRepository_MembersInjector(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(AuthRepository instance) {
    // Delegates to the BaseRepository helpers, so these fields get exactly the same assignments
    // the factory makes.
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<AuthRepository> create(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    return new AuthRepository_MembersInjector(sharePrefProvider, contextProvider);
  }
}
