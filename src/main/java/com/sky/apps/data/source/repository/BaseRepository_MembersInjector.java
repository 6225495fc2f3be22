/*
 * Owns the two field assignments that all the repositories share: sharePref and context on
 * BaseRepository. injectMembers reads both providers and writes the fields directly. The static
 * injectSharePref and injectContext let the repository factories and injectors set the same fields
 * with values they already hold.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseRepository_MembersInjector implements MembersInjector<BaseRepository> {
  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public BaseRepository_MembersInjector(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(BaseRepository instance) {
    // These direct writes need sharePref and context to stay visible from this package. Making
    // them private would break this class and every caller of the static helpers.
    instance.sharePref = sharePrefProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<BaseRepository> create(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    return new BaseRepository_MembersInjector(sharePrefProvider, contextProvider);
  }

  /**
   * There is no null check, so a null SharedPref is stored as given, and the same holds for
   * injectContext.
   */
  public static void injectSharePref(BaseRepository instance, SharedPref sharePref) {instance.sharePref = sharePref;}

  public static void injectContext(BaseRepository instance, Context context) {instance.context = context;}
}
