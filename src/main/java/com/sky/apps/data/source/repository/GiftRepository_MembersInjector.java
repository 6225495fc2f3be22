package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;

import unnamed.oe2;
import unnamed.pf2;

/**
 * Covers only the BaseRepository fields; GiftWebService is passed through the constructor.
 */
public final class GiftRepository_MembersInjector implements oe2<GiftRepository> {
  private final pf2<SharedPref> sharePrefProvider;

  private final pf2<Context> contextProvider;

  public GiftRepository_MembersInjector(pf2<SharedPref> sharePrefProvider,
      pf2<Context> contextProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(GiftRepository instance) {
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
  }

  public static oe2<GiftRepository> create(pf2<SharedPref> sharePrefProvider,
      pf2<Context> contextProvider) {
    return new GiftRepository_MembersInjector(sharePrefProvider, contextProvider);
  }
}
