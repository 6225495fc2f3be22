/*
 * Builds UserRepository objects. get passes a UserWebService from its provider to the constructor,
 * then sets the inherited SharedPref and Context fields through BaseRepository_MembersInjector.
 * create stores the three providers. newInstance only calls the constructor and performs no field
 * injection on the repository it returns.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;
import com.sky.apps.data.source.remote.webservice.UserWebService;

import javax.inject.Provider;

public final class UserRepository_Factory implements Provider<UserRepository> {
  private final Provider<UserWebService> userWebServiceProvider;

  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public UserRepository_Factory(Provider<UserWebService> userWebServiceProvider,
      Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    this.userWebServiceProvider = userWebServiceProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRepository get() {
    // The fields are written after the constructor returns, so the UserRepository constructor
    // cannot rely on sharePref or context.
    UserRepository instance =
        new UserRepository(userWebServiceProvider.get());
    // Every get call asks both providers again. Whether it receives the same objects each time
    // depends on their bindings.
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static UserRepository_Factory create(Provider<UserWebService> userWebServiceProvider,
      Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    return new UserRepository_Factory(userWebServiceProvider, sharePrefProvider, contextProvider);
  }

  /** Proxies {@link UserRepository#UserRepository(UserWebService)}. */
  public static UserRepository newInstance(UserWebService userWebService) {
    return new UserRepository(userWebService);
  }
}
