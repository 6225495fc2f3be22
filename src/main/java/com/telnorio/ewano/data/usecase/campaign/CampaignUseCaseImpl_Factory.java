/*
 * Creates CampaignUseCaseImpl objects for Dagger. A CampaignRepository provider is kept in a final
 * field, and get resolves it at call time and passes the repository to newInstance, which calls
 * the use case constructor directly.
 */
package com.telnorio.ewano.data.usecase.campaign;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.campaign.CampaignRepository;

import dagger.internal.Factory;

public final class CampaignUseCaseImpl_Factory implements Factory<CampaignUseCaseImpl> {
  private final Provider<CampaignRepository> campaignRepositoryProvider;

  /**
   * No null check happens here, so a null provider fails with a NullPointerException only when get
   * first dereferences it.
   */
  public CampaignUseCaseImpl_Factory(Provider<CampaignRepository> campaignRepositoryProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public CampaignUseCaseImpl get() {
    return newInstance(campaignRepositoryProvider.get());
  }

  public static CampaignUseCaseImpl_Factory create(
      Provider<CampaignRepository> campaignRepositoryProvider) {
    return new CampaignUseCaseImpl_Factory(campaignRepositoryProvider);
  }

  /**
   * Usable without a provider when the repository is already at hand.
   */
  public static CampaignUseCaseImpl newInstance(CampaignRepository repository) {
    return new CampaignUseCaseImpl(repository);
  }
}
