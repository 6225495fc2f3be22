/*
 * Retrofit contract for campaigns: one call fetches the single campaign shown on home, one lists
 * campaigns from the v1.1 path, and one activates a campaign by id. Each returns a raw Response,
 * so HTTP errors arrive as values rather than exceptions.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.campaign.CampaignActivatedResp
import com.telnorio.ewano.core.data.source.remote.apiModel.campaign.CampaignsResp
import com.telnorio.ewano.core.data.source.remote.apiModel.campaign.SingleCampaignResp

interface CampaignWebService {

    @GET("campaign/v1.0/ad")
    suspend fun getCampaignInHome(
    ): Response<BaseResponse<SingleCampaignResp>>


    @GET("campaign/v1.1")
    suspend fun getCampaigns(
    ): Response<BaseResponse<CampaignsResp>>


    @POST("campaign/v1.0/{id}")
    suspend fun activeCampaign(
        @Path("id") id: String
    ): Response<BaseResponse<CampaignActivatedResp>>


}
