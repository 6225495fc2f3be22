/*
 * Completes a ClubRepository built outside ClubRepository_Factory by writing its SharedPref and
 * Context fields through the BaseRepository helpers. The two providers are read on every
 * injectMembers call. The web service plays no part because it is not a field.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClubRepository_MembersInjector implements MembersInjector<ClubRepository> {
  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public ClubRepository_MembersInjector(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ClubRepository instance) {
    // The field order matches ClubRepository_Factory.get: SharedPref first, then Context.
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<ClubRepository> create(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    return new ClubRepository_MembersInjector(sharePrefProvider, contextProvider);
  }
}
