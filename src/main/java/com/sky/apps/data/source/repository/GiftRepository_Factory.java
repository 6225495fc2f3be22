/*
 * Creates GiftRepository objects. get hands a GiftWebService from its provider to the constructor,
 * then fills the inherited SharedPref and Context fields through BaseRepository_MembersInjector
 * and returns the object. create stores the three providers. newInstance performs only the
 * constructor call, so its result needs GiftRepository_MembersInjector before the base fields hold
 * values.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;
import com.sky.apps.data.source.remote.webservice.GiftWebService;

import javax.inject.Provider;

public final class GiftRepository_Factory implements Provider<GiftRepository> {
  private final Provider<GiftWebService> giftWebServiceProvider;

  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public GiftRepository_Factory(Provider<GiftWebService> giftWebServiceProvider,
      Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    this.giftWebServiceProvider = giftWebServiceProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GiftRepository get() {
    GiftRepository instance =
        new GiftRepository(giftWebServiceProvider.get());
    // Both providers are asked on every get call. Whether they return new objects each time
    // depends on how they are bound.
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static GiftRepository_Factory create(Provider<GiftWebService> giftWebServiceProvider,
      Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    return new GiftRepository_Factory(giftWebServiceProvider, sharePrefProvider, contextProvider);
  }

  /** Proxies {@link GiftRepository#GiftRepository(GiftWebService)}. */
  public static GiftRepository newInstance(GiftWebService giftWebService) {
    return new GiftRepository(giftWebService);
  }
}
