package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;

import unnamed.oe2;
import unnamed.pf2;

/**
 * Covers only the BaseRepository fields; CardWebService is not injected here.
 */
public final class CardRepository_MembersInjector implements oe2<CardRepository> {
  private final pf2<SharedPref> sharePrefProvider;

  private final pf2<Context> contextProvider;

  public CardRepository_MembersInjector(pf2<SharedPref> sharePrefProvider,
      pf2<Context> contextProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(CardRepository instance) {
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
  }

  public static oe2<CardRepository> create(pf2<SharedPref> sharePrefProvider,
      pf2<Context> contextProvider) {
    return new CardRepository_MembersInjector(sharePrefProvider, contextProvider);
  }
}
