/*
 * Retrofit contract for charities: list active charities, list a charity's categories, participate
 * with a request body, then read the resulting transaction by charity and participation ids. Each
 * call returns a raw Response wrapping BaseResponse.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.AllCharitiesRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityCategoryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateReq
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateTransactionRemoteResponse

interface CharityWebService {

    /**
     * status=ACTIVE is fixed in the URL string, so callers cannot ask for other statuses; Retrofit
     * keeps that query alongside the encoded charityId path.
     */
    @GET("charity/v1.0/{charityId}/category?status=ACTIVE")
    suspend fun getCharityCategory(
        @Path("charityId") id: String
    ): Response<BaseResponse<List<CharityCategoryRemoteResponse>>>

    /**
     * Defaults ask for ACTIVE charities with citydetails=true and availableCampaign=true. The
     * Kotlin parameter charityDetail is sent as citydetails.
     */
    @GET("charity/v1.0")
    suspend fun getAllCharities(
        @Query("status") status: String = "ACTIVE",
        @Query("citydetails") charityDetail: Boolean = true,
        @Query("availableCampaign") campaign: Boolean = true
    ): Response<BaseResponse<List<AllCharitiesRemoteResponse>>>

    @POST("charity/v1.0/{charityId}/participate")
    suspend fun participateInCharity(
        @Path("charityId") id: String,
        @Body charityParticipateReq: CharityParticipateReq
    ): Response<BaseResponse<CharityParticipateRemoteResponse>>

    /**
     * Both ids are path segments, so a participation is only addressed together with its charity.
     */
    @GET("charity/v1.0/{charityId}/participate/{participateId}")
    suspend fun getParticipateTransactionInfo(
        @Path("charityId") charityId: String,
        @Path("participateId") participateId: String
    ): Response<BaseResponse<CharityParticipateTransactionRemoteResponse>>


}
