/*
 * Injects SharedPref and Context into an existing GiftRepository, doing the same field step as
 * GiftRepository_Factory.get without constructing anything. The assignments are delegated to
 * BaseRepository_MembersInjector, since the fields belong to BaseRepository.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GiftRepository_MembersInjector implements MembersInjector<GiftRepository> {
  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public GiftRepository_MembersInjector(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(GiftRepository instance) {
    // Nothing is checked or kept between calls. Each call reads both providers and overwrites
    // whatever the fields held.
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<GiftRepository> create(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    return new GiftRepository_MembersInjector(sharePrefProvider, contextProvider);
  }
}
