package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;
import com.sky.apps.data.source.remote.webservice.GiftWebService;

import unnamed.pf2;

/**
 * Builds a new GiftRepository on every get() and then sets the inherited base fields.
 */
public final class GiftRepository_Factory implements pf2<GiftRepository> {
  private final pf2<GiftWebService> giftWebServiceProvider;

  private final pf2<SharedPref> sharePrefProvider;

  private final pf2<Context> contextProvider;

  public GiftRepository_Factory(pf2<GiftWebService> giftWebServiceProvider,
      pf2<SharedPref> sharePrefProvider, pf2<Context> contextProvider) {
    this.giftWebServiceProvider = giftWebServiceProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GiftRepository get() {
    // Construction happens before injection, so the constructor cannot rely on sharePref or
    // context.
    GiftRepository instance =
        new GiftRepository(giftWebServiceProvider.get());
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Argument order must match the constructor.
   */
  public static GiftRepository_Factory create(pf2<GiftWebService> giftWebServiceProvider,
      pf2<SharedPref> sharePrefProvider, pf2<Context> contextProvider) {
    return new GiftRepository_Factory(giftWebServiceProvider, sharePrefProvider, contextProvider);
  }

  /** Proxies {@link GiftRepository#GiftRepository(GiftWebService)}. */
  public static GiftRepository newInstance(GiftWebService giftWebService) {
    return new GiftRepository(giftWebService);
  }
}
