/*
 * Sets the base SharedPref and Context fields on a CardRepository that was built elsewhere, for
 * example through CardRepository_Factory.newInstance. Both steps go through the BaseRepository
 * helpers, so this class and CardRepository_Factory write those fields the same way.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardRepository_MembersInjector implements MembersInjector<CardRepository> {
  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public CardRepository_MembersInjector(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(CardRepository instance) {
    // SharedPref is fetched and stored before Context. Neither step checks the other, so a null
    // from one provider does not stop the other assignment.
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<CardRepository> create(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    return new CardRepository_MembersInjector(sharePrefProvider, contextProvider);
  }
}
