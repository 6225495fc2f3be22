/*
 * Forwards campaign listing, the single-campaign fetch and activation by id to the injected
 * CampaignRepository and returns each repository flow as is; it holds no state of its own.
 */
package com.telnorio.ewano.data.usecase.campaign

import com.telnorio.ewano.core.data.repository.campaign.CampaignRepository
import com.telnorio.ewano.core.domain.campaign.CampaignUseCase
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CampaignUseCaseImpl
    @Inject
    constructor(
        private val campaignRepository: CampaignRepository,
    ) : CampaignUseCase {
        override suspend fun getCampaigns(): Flow<*> {
            return campaignRepository.getCampaigns()
        }
        override suspend fun getCampaign(): Flow<*> {
            return campaignRepository.getCampaign()
        }

        override suspend fun activeCampaign(campaignId: String): Flow<*> {
            return campaignRepository.activeCampaign(campaignId)
        }
    }
