/*
 * Contract for listing campaigns, fetching one, and activating one by id.
 */
package com.telnorio.ewano.core.data.repository.campaign

import kotlinx.coroutines.flow.Flow

interface CampaignRepository {
    suspend fun getCampaigns(): Flow<*>
    suspend fun getCampaign(): Flow<*>
    suspend fun activeCampaign(campaignId: String): Flow<*>
}
