/*
 * Builds CardRepository objects in two steps: the constructor receives a CardWebService, then
 * BaseRepository_MembersInjector stores a SharedPref and a Context on the new object. create
 * bundles the three providers into a factory. newInstance calls only the constructor and leaves
 * the base fields for CardRepository_MembersInjector to fill.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;
import com.sky.apps.data.source.remote.webservice.CardWebService;

import javax.inject.Provider;

public final class CardRepository_Factory implements Provider<CardRepository> {
  private final Provider<CardWebService> cardWebServiceProvider;

  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public CardRepository_Factory(Provider<CardWebService> cardWebServiceProvider,
      Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    this.cardWebServiceProvider = cardWebServiceProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CardRepository get() {
    CardRepository instance =
        new CardRepository(cardWebServiceProvider.get());
    // Field values are requested after the web service. If a provider throws here, the half-built
    // repository is dropped and never returned.
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static CardRepository_Factory create(Provider<CardWebService> cardWebServiceProvider,
      Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    return new CardRepository_Factory(cardWebServiceProvider, sharePrefProvider, contextProvider);
  }

  /** Proxies {@link CardRepository#CardRepository(CardWebService)}. */
  public static CardRepository newInstance(CardWebService cardWebService) {
    return new CardRepository(cardWebService);
  }
}
