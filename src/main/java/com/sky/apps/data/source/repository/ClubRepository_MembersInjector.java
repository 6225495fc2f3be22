package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;

import unnamed.oe2;
import unnamed.pf2;

/**
 * Sets the two inherited fields only; ClubWebService comes through the constructor.
 */
public final class ClubRepository_MembersInjector implements oe2<ClubRepository> {
  private final pf2<SharedPref> sharePrefProvider;

  private final pf2<Context> contextProvider;

  public ClubRepository_MembersInjector(pf2<SharedPref> sharePrefProvider,
      pf2<Context> contextProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ClubRepository instance) {
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
  }

  public static oe2<ClubRepository> create(pf2<SharedPref> sharePrefProvider,
      pf2<Context> contextProvider) {
    return new ClubRepository_MembersInjector(sharePrefProvider, contextProvider);
  }
}
