package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;
import com.sky.apps.data.source.remote.webservice.UserWebService;

import unnamed.pf2;

/**
 * Returns a fresh UserRepository on every get(), with the base fields set after construction.
 */
public final class UserRepository_Factory implements pf2<UserRepository> {
  private final pf2<UserWebService> userWebServiceProvider;

  private final pf2<SharedPref> sharePrefProvider;

  private final pf2<Context> contextProvider;

  public UserRepository_Factory(pf2<UserWebService> userWebServiceProvider,
      pf2<SharedPref> sharePrefProvider, pf2<Context> contextProvider) {
    this.userWebServiceProvider = userWebServiceProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRepository get() {
    // The constructor runs before sharePref and context are set, so it must not read them.
    UserRepository instance =
        new UserRepository(userWebServiceProvider.get());
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Argument order matches the constructor.
   */
  public static UserRepository_Factory create(pf2<UserWebService> userWebServiceProvider,
      pf2<SharedPref> sharePrefProvider, pf2<Context> contextProvider) {
    return new UserRepository_Factory(userWebServiceProvider, sharePrefProvider, contextProvider);
  }

  /** Proxies {@link UserRepository#UserRepository(UserWebService)}. */
  public static UserRepository newInstance(UserWebService userWebService) {
    return new UserRepository(userWebService);
  }
}
