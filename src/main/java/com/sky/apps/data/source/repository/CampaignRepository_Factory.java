package com.sky.apps.data.source.repository;

import android.content.Context;

import com.sky.apps.data.source.local.SharedPref;
import com.sky.apps.data.source.remote.webservice.CampaignWebService;

import unnamed.pf2;

/**
 * Same pattern as the other repository factories: a new CampaignRepository per get(), then the two
 * base fields are set after construction.
 */
public final class CampaignRepository_Factory implements pf2<CampaignRepository> {
  private final pf2<CampaignWebService> campaignWebServiceProvider;

  private final pf2<SharedPref> sharePrefProvider;

  private final pf2<Context> contextProvider;

  public CampaignRepository_Factory(pf2<CampaignWebService> campaignWebServiceProvider,
      pf2<SharedPref> sharePrefProvider, pf2<Context> contextProvider) {
    this.campaignWebServiceProvider = campaignWebServiceProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CampaignRepository get() {
    // Code in the CampaignRepository constructor cannot yet rely on sharePref or context, because
    // they are only set below.
    CampaignRepository instance =
        new CampaignRepository(campaignWebServiceProvider.get());
    BaseRepository_MembersInjector.injectSharePref(instance, sharePrefProvider.get());
    BaseRepository_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * The static creator and the constructor take the same arguments in the same order; a change to
   * one must be matched in the other.
   */
  public static CampaignRepository_Factory create(
      pf2<CampaignWebService> campaignWebServiceProvider, pf2<SharedPref> sharePrefProvider,
      pf2<Context> contextProvider) {
    return new CampaignRepository_Factory(campaignWebServiceProvider, sharePrefProvider, contextProvider);
  }

  /** Proxies {@link CampaignRepository#CampaignRepository(CampaignWebService)}. */
  public static CampaignRepository newInstance(CampaignWebService campaignWebService) {
    return new CampaignRepository(campaignWebService);
  }
}
