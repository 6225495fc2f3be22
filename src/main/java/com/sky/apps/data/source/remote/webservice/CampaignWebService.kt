/*
 * Declares Retrofit suspend calls for listing campaigns, fetching the home ad campaign and
 * activating one by id. Each reply is a Response wrapping BaseResponse.
 */
package com.sky.apps.data.source.remote.webservice

import com.sky.apps.data.apiDataModel.base.BaseResponse
import com.sky.apps.data.apiDataModel.campaign.CampaignActivatedResult
import com.sky.apps.data.apiDataModel.campaign.CampaignResponse
import com.sky.apps.data.apiDataModel.campaign.CampaignResult
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CampaignWebService {

    @GET("campaign/v1.0")
    suspend fun getCampaigns(): Response<BaseResponse<CampaignResponse>>

    @GET("campaign/v1.0/ad")
    suspend fun getCampaignInHome(): Response<BaseResponse<CampaignResult>>

    /**
     * Sends no body, so the id in the path alone selects the campaign.
     */
    @POST("campaign/v1.0/{id}")
    suspend fun activeCampaign(@Path("id") id: String): Response<BaseResponse<CampaignActivatedResult>>
}
