/*
 * Builds CampaignRepository objects. get takes a CampaignWebService from its provider for the
 * constructor, then sets the base SharedPref and Context fields through
 * BaseRepository_MembersInjector before returning the object. create only stores the three
 * providers. newInstance skips field injection, so a caller that uses it must run
 * CampaignRepository_MembersInjector afterwards or the base fields stay unset.
 */
package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;
import com.sky.apps.data.source.remote.webservice.CampaignWebService;

import javax.inject.Provider;

public final class CampaignRepository_Factory implements Provider<CampaignRepository> {
  private final Provider<CampaignWebService> campaignWebServiceProvider;

  private final Provider<SharedPref> sharePrefProvider;

  private final Provider<Context> contextProvider;

  public CampaignRepository_Factory(Provider<CampaignWebService> campaignWebServiceProvider,
      Provider<SharedPref> sharePrefProvider, Provider<Context> contextProvider) {
    this.campaignWebServiceProvider = campaignWebServiceProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CampaignRepository get() {
    // The object must exist before its fields can be written, so construction comes first. The
    // constructor itself therefore runs without sharePref and context.
    CampaignRepository instance =
        new CampaignRepository(campaignWebServiceProvider.get());
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static CampaignRepository_Factory create(
      Provider<CampaignWebService> campaignWebServiceProvider, Provider<SharedPref> sharePrefProvider,
      Provider<Context> contextProvider) {
    return new CampaignRepository_Factory(campaignWebServiceProvider, sharePrefProvider, contextProvider);
  }

  /** Proxies {@link CampaignRepository#CampaignRepository(CampaignWebService)}. */
  public static CampaignRepository newInstance(CampaignWebService campaignWebService) {
    return new CampaignRepository(campaignWebService);
  }
}
