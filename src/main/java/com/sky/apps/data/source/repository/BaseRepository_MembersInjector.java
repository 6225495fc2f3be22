package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;

import unnamed.oe2;
import unnamed.pf2;

/**
 * Holds the field injection shared by every repository in this package; the per-type injectors and
 * factories all go through its static setters.
 */
public final class BaseRepository_MembersInjector implements oe2<BaseRepository> {
  private final pf2<SharedPref> sharePrefProvider;

  private final pf2<Context> contextProvider;

  public BaseRepository_MembersInjector(pf2<SharedPref> sharePrefProvider,
      pf2<Context> contextProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(BaseRepository instance) {
    instance.sharePref = sharePrefProvider.get();
    instance.context = contextProvider.get();
  }

  public static oe2<BaseRepository> create(pf2<SharedPref> sharePrefProvider,
      pf2<Context> contextProvider) {
    return new BaseRepository_MembersInjector(sharePrefProvider, contextProvider);
  }

  /**
   * Static setters let subclass factories fill the base fields without building an injector
   * object; neither setter checks its argument for null.
   */
  public static void injectSharePref(BaseRepository instance, SharedPref sharePref) {instance.sharePref = sharePref;}

  public static void injectContext(BaseRepository instance, Context context) {instance.context = context;}
}
