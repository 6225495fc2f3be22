/*
 * Fills the SharedPref and Context fields of an existing CampaignRepository by calling the
 * BaseRepository helpers, matching the field step of CampaignRepository_Factory.get. It takes no
 * web service provider because that value goes only through the constructor.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CampaignRepository_MembersInjector implements MembersInjector<CampaignRepository> {
  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public CampaignRepository_MembersInjector(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(CampaignRepository instance) {
    // Each call asks both providers again, so injecting the same object twice replaces the earlier
    // SharedPref and Context.
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<CampaignRepository> create(Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    return new CampaignRepository_MembersInjector(sharePrefProvider, contextProvider);
  }
}
