package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;

import unnamed.oe2;
import unnamed.pf2;

/**
 * Injects only the base fields; the SharedPref passed to the DeviceRepository constructor is not
 * touched here.
 */
public final class DeviceRepository_MembersInjector implements oe2<DeviceRepository> {
  private final pf2<SharedPref> sharePrefProvider;

  private final pf2<Context> contextProvider;

  public DeviceRepository_MembersInjector(pf2<SharedPref> sharePrefProvider,
      pf2<Context> contextProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(DeviceRepository instance) {
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
  }

  public static oe2<DeviceRepository> create(pf2<SharedPref> sharePrefProvider,
      pf2<Context> contextProvider) {
    return new DeviceRepository_MembersInjector(sharePrefProvider, contextProvider);
  }
}
