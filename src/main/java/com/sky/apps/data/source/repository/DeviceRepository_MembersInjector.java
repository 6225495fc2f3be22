/*
 * Writes the base SharedPref and Context fields into a DeviceRepository that already exists. It
 * does not touch the SharedPref given to the DeviceRepository constructor; only the inherited
 * sharePref and context fields change, through the BaseRepository helpers.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceRepository_MembersInjector implements MembersInjector<DeviceRepository> {
  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public DeviceRepository_MembersInjector(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(DeviceRepository instance) {
    // Both providers are read on each call, so a second injection replaces the earlier values.
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<DeviceRepository> create(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    return new DeviceRepository_MembersInjector(sharePrefProvider, contextProvider);
  }
}
