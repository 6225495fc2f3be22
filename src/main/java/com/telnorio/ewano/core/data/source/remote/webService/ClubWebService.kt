/*
 * Retrofit contract for club features: wallet donations and club balances, gift activation, likes,
 * OTP-based registration, club content and serials, and survey polls for comments and player
 * ratings. Several calls send a clientId header whose default is a fixed constant. ratePlayer and
 * submitComment post different bodies to the same survey poll path. Every call returns a raw
 * Response, so callers check the HTTP status before unwrapping BaseResponse.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.AllPlayersRatingRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ClubBalanceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ClubDonationRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ClubRegistrationRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ClubSerialRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ClubServiceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.CommentsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.DonationSumRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.RatePlayerRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.RatePlayerRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ReferClubsRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.SubmitCommentRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.club.SubmitCommentRequest

interface ClubWebService {

    /**
     * Posts to the wallet transfer path rather than a club path, and the payload is untyped Any.
     */
    @POST("account/wallet/v1.0/transfer/club")
    suspend fun donateClub(
        @Body clubDonationRequest: ClubDonationRequest
    ): Response<BaseResponse<Any>>

    @PUT("club/v1.0/{club}/active")
    suspend fun activateClubGift(
        @Path("club") club: String,
    ): Response<BaseResponse<Any>>

    @PUT("club/v1.0/{club}/deactive")
    suspend fun deactivateClubGift(
        @Path("club") club: String
    ): Response<BaseResponse<Any>>


    @POST("club/v1.0/{clubName}/like")
    suspend fun likeClub(
        @Path("clubName") club: String
    ): Response<BaseResponse<Any>>


    /**
     * This POST and unregisterClub's DELETE share the club/v1.0/{club}/otp/{opt_code} path, so the
     * HTTP verb alone decides between the two. The code argument fills the opt_code segment.
     */
    @POST("club/v1.0/{club}/otp/{opt_code}")
    suspend fun registerClub(
        @Path("club") club: String,
        @Path("opt_code") code: String,
        @Header("clientId") clientId: String = "CLIENT_ID_PLACEHOLDER",
    ): Response<BaseResponse<ClubRegistrationRemoteResponse>>


    @DELETE("club/v1.0/{club}/otp/{opt_code}")
    suspend fun unregisterClub(
        @Path("club") club: String,
        @Path("opt_code") code: String,
        @Header("clientId") clientId: String = "CLIENT_ID_PLACEHOLDER",
    ): Response<BaseResponse<Any>>

    /**
     * The club name is spliced after a literal club- prefix inside one path segment, so club = "x"
     * requests content/v1.0/content/key/club-x.
     */
    @GET("content/v1.0/content/key/club-{club}")
    suspend fun getClubServices(
        @Header(
            "clientId",
        ) clientId: String = "CLIENT_ID_PLACEHOLDER",
        @Path("club") club: String,
    ): Response<BaseResponse<ClubServiceRemoteResponse>>

    @GET("account/wallet/v1.0/clubs/balance")
    suspend fun getClubBalance(
    ): Response<BaseResponse<ClubBalanceRemoteResponse>>

    @GET("user/v1.0/club/referee")
    suspend fun getReferClub(): Response<BaseResponse<ReferClubsRemoteResponse>>

    @GET("payment/v1.0/transactions/sum/user")
    suspend fun getDonationSum(
        @Query("status") status: String, @Query("tags") tags: String
    ): Response<BaseResponse<DonationSumRemoteResponse>>


    @GET("serial/v1.0/club-{club}")
    suspend fun getClubSerial(
        @Path("club") club: String
    ): Response<BaseResponse<ClubSerialRemoteResponse>>

    /**
     * With defaults, getComments(pollingId = "p", productId = "q") sends
     * start=0&size=10&contentType=SUGGEST plus both ids and the clientId header. The Kotlin name
     * contentTyp is sent as contentType.
     */
    @GET("survey/v1.0/poll/active")
    suspend fun getComments(
        @Query("start",) startIndex:Int = 0,
        @Query("size",) size:Int = 10,
        @Query("pollingId",) pollingId: String,
        @Query("productId",) productId: String,
        @Query("contentType") contentTyp :String = "SUGGEST",
        @Header("clientId",) clientId: String = "CLIENT_ID_PLACEHOLDER",
    ): Response<BaseResponse<CommentsRemoteResponse>>

    @POST("survey/v1.0/poll")
    suspend fun ratePlayer(
        @Body ratePlayerRequest: RatePlayerRequest
    ): Response<BaseResponse<RatePlayerRemoteResponse>>

    /**
     * Uses the same path and verb as ratePlayer and CommentWebService.submitComment; only the body
     * type and the expected response model differ.
     */
    @POST("survey/v1.0/poll")
    suspend fun submitComment(
        @Body submitCommentRequest: SubmitCommentRequest
    ): Response<BaseResponse<SubmitCommentRemoteResponse>>

    /**
     * The polling id is fixed in the path, so this call takes no arguments and always reads the
     * ratings of that one poll.
     */
    @GET("survey/v1.0/polling/08d074ee-0659-499d-af5c-1c15a97ee512/rate")
    suspend fun getAllPlayersRate(): Response<BaseResponse<AllPlayersRatingRemoteResponse>>


}
