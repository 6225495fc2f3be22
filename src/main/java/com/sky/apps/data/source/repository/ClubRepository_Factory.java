/*
 * Produces ClubRepository objects. get passes a ClubWebService from its provider to the
 * constructor, then writes a SharedPref and a Context into the inherited fields through
 * BaseRepository_MembersInjector. create wraps the three providers. newInstance is the plain
 * constructor call, so objects it returns lack those fields until ClubRepository_MembersInjector
 * runs.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;
import com.sky.apps.data.source.remote.webservice.ClubWebService;

import javax.inject.Provider;

public final class ClubRepository_Factory implements Provider<ClubRepository> {
  private final Provider<ClubWebService> clubWebServiceProvider;

  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public ClubRepository_Factory(Provider<ClubWebService> clubWebServiceProvider,
      Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    this.clubWebServiceProvider = clubWebServiceProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClubRepository get() {
    // The web service is the only value the ClubRepository constructor sees; sharePref and context
    // arrive after it returns.
    ClubRepository instance =
        new ClubRepository(clubWebServiceProvider.get());
    // Both providers are asked on every get call. How often they hand back new objects depends on
    // their binding.
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ClubRepository_Factory create(Provider<ClubWebService> clubWebServiceProvider,
      Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    return new ClubRepository_Factory(clubWebServiceProvider, sharePrefProvider, contextProvider);
  }

  /** Proxies {@link ClubRepository#ClubRepository(ClubWebService)}. */
  public static ClubRepository newInstance(ClubWebService clubWebService) {
    return new ClubRepository(clubWebService);
  }
}
