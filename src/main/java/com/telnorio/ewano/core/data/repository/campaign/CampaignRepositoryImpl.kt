package com.telnorio.ewano.core.data.repository.campaign

import kotlinx.coroutines.flow.flow as SuspendFlow
import app.campaign.ActivateCampaignFlow
import app.campaign.GetCampaignsFlow
import app.campaign.GetSingleCampaignFlow
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.webService.CampaignWebService

class CampaignRepositoryImpl (
        val service: CampaignWebService
        ) : BaseRepository() , CampaignRepository {
    /**
     * Holds the fully qualified class name.
     */
    val TAG = CampaignRepositoryImpl::class.java.name

    /**
     * The fetch flow gets this repository and a null final argument.
     */
    override suspend fun getCampaigns() =
        SuspendFlow { GetCampaignsFlow(this@CampaignRepositoryImpl)(this) }
    /**
     * Takes no id.
     */
    override suspend fun getCampaign() =
        SuspendFlow { GetSingleCampaignFlow(this@CampaignRepositoryImpl)(this) }
    /**
     * The campaign id is passed on unchanged to the activation flow.
     */
    override suspend fun activeCampaign(campaignId: String) =
        SuspendFlow { ActivateCampaignFlow(this@CampaignRepositoryImpl, campaignId)(this) }
}
