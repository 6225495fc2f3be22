/*
 * Builds DeviceRepository objects. Unlike the other repositories here, these take a SharedPref in
 * their constructor as well as a DeviceWebService. get feeds the constructor from
 * deviceWebServiceProvider and spProvider, then sets the base sharePref and context fields from
 * sharePrefProvider and contextProvider through BaseRepository_MembersInjector. newInstance takes
 * the same two constructor arguments and skips field injection.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;
import com.sky.apps.data.source.remote.webservice.DeviceWebService;

import javax.inject.Provider;

public final class DeviceRepository_Factory implements Provider<DeviceRepository> {
  private final Provider<DeviceWebService> deviceWebServiceProvider;

  /**
   * Feeds the constructor's SharedPref argument. It is a separate provider from sharePrefProvider,
   * so whether the constructor and the base field get one shared object depends on how the two are
   * bound.
   */
  private final Provider<SharedPref> spProvider;

  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public DeviceRepository_Factory(Provider<DeviceWebService> deviceWebServiceProvider,
      Provider<SharedPref> spProvider, Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    this.deviceWebServiceProvider = deviceWebServiceProvider;
    this.spProvider = spProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceRepository get() {
    DeviceRepository instance =
        new DeviceRepository(deviceWebServiceProvider.get(), this.spProvider.get());
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static DeviceRepository_Factory create(Provider<DeviceWebService> deviceWebServiceProvider,
      Provider<SharedPref> spProvider, Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    return new DeviceRepository_Factory(deviceWebServiceProvider, spProvider, sharePrefProvider, contextProvider);
  }

  /** Proxies {@link DeviceRepository#DeviceRepository(DeviceWebService, SharedPref)}. */
  public static DeviceRepository newInstance(DeviceWebService deviceWebService,
      SharedPref sp) {
    return new DeviceRepository(deviceWebService, sp);
  }
}
