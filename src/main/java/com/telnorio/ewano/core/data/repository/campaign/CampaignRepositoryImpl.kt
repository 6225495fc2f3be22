/*
 * Serves campaigns through cold flows. Each method builds a flow whose body constructs a campaign
 * flow object with this repository, and for activation the campaign id. It then invokes that
 * object with the builder's FlowCollector, so the object's emissions become this flow's emissions.
 * Each new collection re-runs the whole body.
 */
package com.telnorio.ewano.core.data.repository.campaign

import kotlinx.coroutines.flow.flow
import app.campaign.ActivateCampaignFlow
import app.campaign.GetCampaignsFlow
import app.campaign.GetSingleCampaignFlow
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.webService.CampaignWebService

class CampaignRepositoryImpl (
        val service: CampaignWebService
        ) : BaseRepository() , CampaignRepository {
    val TAG = CampaignRepositoryImpl::class.java.name

    override suspend fun getCampaigns() =
        flow { GetCampaignsFlow(this@CampaignRepositoryImpl)(this) }
    override suspend fun getCampaign() =
        flow { GetSingleCampaignFlow(this@CampaignRepositoryImpl)(this) }
    /**
     * The campaignId is handed to ActivateCampaignFlow unchanged, and the request is made only
     * when the returned flow is collected.
     */
    override suspend fun activeCampaign(campaignId: String) =
        flow { ActivateCampaignFlow(this@CampaignRepositoryImpl, campaignId)(this) }
}
