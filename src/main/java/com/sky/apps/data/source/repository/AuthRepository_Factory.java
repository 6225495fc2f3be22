/*
 * Builds AuthRepository objects. get pulls an AuthWebService for the constructor, then fills the
 * shared BaseRepository fields with a SharedPref and a Context through
 * BaseRepository_MembersInjector. create wraps three providers into a factory. newInstance builds
 * a repository from a web service alone and leaves those two fields unset.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;
import com.sky.apps.data.source.remote.webservice.AuthWebService;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Provider<AuthRepository> {
  private final Provider<AuthWebService> authWebServiceProvider;

  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public AuthRepository_Factory(Provider<AuthWebService> authWebServiceProvider,
      Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    this.authWebServiceProvider = authWebServiceProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthRepository get() {
    // Constructor injection runs first and field injection after it, so code inside the
    // AuthRepository constructor cannot yet see sharePref or context.
    AuthRepository instance =
        new AuthRepository(authWebServiceProvider.get());
    // Every get call asks each provider again. Whether the same SharedPref or Context comes back
    // depends on how those providers are bound.
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static AuthRepository_Factory create(Provider<AuthWebService> authWebServiceProvider,
      Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    return new AuthRepository_Factory(authWebServiceProvider, sharePrefProvider, contextProvider);
  }

  /** Proxies {@link AuthRepository#AuthRepository(AuthWebService)}. */
  public static AuthRepository newInstance(AuthWebService authWebService) {
    return new AuthRepository(authWebService);
  }
}
