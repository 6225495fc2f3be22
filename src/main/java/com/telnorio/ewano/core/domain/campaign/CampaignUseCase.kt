/*
 * Reads campaigns and activates one by id; each call suspends and returns a star-projected Flow.
 */
package com.telnorio.ewano.core.domain.campaign

import kotlinx.coroutines.flow.Flow

interface CampaignUseCase {
    suspend fun getCampaigns(): Flow<*>
    suspend fun getCampaign(): Flow<*>
    suspend fun activeCampaign(campaignId: String): Flow<*>
}
