/*
 * Declares the Retrofit HTTP calls for clubs: referral, likes, gift switching, score submission,
 * club totals, wallet balance and donations, OTP registration, polls and player ratings, wallet
 * history, club content and per-code game calls. Each method is a suspend call that returns a
 * Retrofit Response wrapping BaseResponse. An HTTP error status therefore comes back as a Response
 * whose code and body the caller must check, while a network failure still throws. Retrofit
 * URL-encodes path and query values before it sends the request.
 */
package com.sky.apps.data.source.remote.webservice

import com.sky.apps.data.apiDataModel.base.BaseResponse
import com.sky.apps.data.apiDataModel.club.AllPlayersRatingResp
import com.sky.apps.data.apiDataModel.club.ClubBalanceResponse
import com.sky.apps.data.apiDataModel.club.ClubDonationReq
import com.sky.apps.data.apiDataModel.club.ClubId
import com.sky.apps.data.apiDataModel.club.ClubRegistrationRes
import com.sky.apps.data.apiDataModel.club.ClubScoreModel
import com.sky.apps.data.apiDataModel.club.ClubSerialRes
import com.sky.apps.data.apiDataModel.club.ClubService
import com.sky.apps.data.apiDataModel.club.CommentsResponse
import com.sky.apps.data.apiDataModel.club.DonationSum
import com.sky.apps.data.apiDataModel.club.NewTopPlayers
import com.sky.apps.data.apiDataModel.club.RatePlayerReq
import com.sky.apps.data.apiDataModel.club.RatePlayerResp
import com.sky.apps.data.apiDataModel.club.ReferClubs
import com.sky.apps.data.apiDataModel.club.SubmitCommentRequest
import com.sky.apps.data.apiDataModel.club.SubmitCommentResponse
import com.sky.apps.data.apiDataModel.club.SubmitScoreKeepie
import com.sky.apps.data.apiDataModel.club.SubmitScoreRequest
import com.sky.apps.data.apiDataModel.club.TotalClubsJugglingItem
import com.sky.apps.data.apiDataModel.club.TotalClubsXXXItem
import com.sky.apps.data.apiDataModel.wallet.WalletTransactionsRes
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import unnamed.StringConstants

import java.util.ArrayList

interface ClubWebService {

    @GET("user/v1.0/club/referee")
    suspend fun getReferClub() : Response<BaseResponse<ReferClubs>>

    @POST("club/v1.0/{clubName}/like")
    suspend fun likeClub(@Path("clubName") clubName: String) : Response<BaseResponse<Any>>

    /**
     * Activation and deactivation share the club/v1.0/{club} prefix and differ only in the last
     * segment, active or deactive; both are PUT requests with no body.
     */
    @PUT("club/v1.0/{club}/active")
    suspend fun activateClubGift(@Path("club") clubName: String) : Response<BaseResponse<Any>>

    @PUT("club/v1.0/{club}/deactive")
    suspend fun deactivateClubGift(@Path("club") clubName: String) : Response<BaseResponse<Any>>

    @POST("club/v1.0/{club}/game")
    suspend fun submitScore(@Path("club") clubName: String,
                            @Body scoreRequest: SubmitScoreRequest) : Response<BaseResponse<Any>>

    /**
     * The query string is written into the relative URL itself, so callers can't change the three
     * codes. getTotalXXXGame below passes its codes as a parameter instead.
     */
    @GET("club/v1.0/serials?codes=perspolis-keepyuppy-total,esteghlal-keepyuppy-total,traxtor-keepyuppy-total")
    suspend fun getTotalJuggling() : Response<BaseResponse<ArrayList<TotalClubsJugglingItem>>>

    /**
     * The default codes string is built on every call, so it uses whatever
     * StringConstants.gameCode holds at that moment. Passing codes replaces the whole
     * comma-separated list, not a single entry.
     */
    @GET("club/v1.1/serials")
    suspend fun getTotalXXXGame(@Query("codes") codes:String = "perspolis-${StringConstants.gameCode}-total,esteghlal-${StringConstants.gameCode}-total,traxtor-${StringConstants.gameCode}-total") : Response<BaseResponse<ArrayList<TotalClubsXXXItem>>>

    @GET("account/wallet/v1.0/clubs/balance")
    suspend fun getClubBalance() : Response<BaseResponse<ClubBalanceResponse>>

    /**
     * Registration and unregistration use the same path and differ only in POST versus DELETE. The
     * verification code travels as a path segment, not in a body.
     */
    @POST("club/v1.0/{club}/otp/{opt_code}")
    suspend fun registerClub(@Path("club") clubName: String,
                             @Path("opt_code") verificationCode: String) : Response<BaseResponse<ClubRegistrationRes>>

    @DELETE("club/v1.0/{club}/otp/{opt_code}")
    suspend fun unregisterClub(@Path("club") clubName: String,
                               @Path("opt_code") verificationCode: String) : Response<BaseResponse<Any>>

    @POST("account/wallet/v1.0/transfer/club")
    suspend fun donateClub(@Body donateRequest: ClubDonationReq) : Response<BaseResponse<Any>>

    @GET("payment/v1.0/transactions/sum/user")
    suspend fun getDonationSum(@Query("status") state:String,
                               @Query("tags") categories:String) : Response<BaseResponse<DonationSum>>

    /**
     * By default the first page starts at 0 and holds 10 items. Because pollingId and productId
     * follow parameters that have defaults, a Kotlin caller that keeps those defaults must pass
     * these two by name.
     */
    @GET("survey/v1.0/poll/active")
    suspend fun getComments(
        @Query("start") start:Int = 0,
        @Query("size") size:Int = 10,
        @Query("pollingId") pollingId:String,
        @Query("productId") productId:String,
        @Query("contentType") contentType:String = "SUGGEST",
        @Header("clientId") clientId:String = "YOUR_CLIENT_ID"
    ): Response<BaseResponse<CommentsResponse>>

    /**
     * Posts to the same path as ratePlayer; the two calls differ only in their request body and
     * expected response type.
     */
    @POST("survey/v1.0/poll")
    suspend fun submitComment(@Body admirationRequest:SubmitCommentRequest) : Response<BaseResponse<SubmitCommentResponse>>

    /**
     * status defaults to an empty string, which Retrofit still sends as an empty status parameter
     * rather than leaving it out. start has no default and must always be given, while size
     * defaults to 20.
     */
    @GET("account/v1.0/transactions/user")
    suspend fun getWalletTransactions(
        @Query("from") startDate:String,
        @Query("to") endDate:String,
        @Query("status") status:String = "",
        @Query("start") start:Int,
        @Query("size") size:Int = 20): Response<BaseResponse<ArrayList<WalletTransactionsRes>>>

    /**
     * The club value fills the part after the fixed club- prefix inside a single path segment.
     * Because clientId comes first with a default, pass club by name to keep that default.
     */
    @GET("content/v1.0/content/key/club-{club}")
    suspend fun getClubServices(
        @Header("clientId") clientId: String = "YOUR_CLIENT_ID",
        @Path("club") club: String
    ): Response<BaseResponse<ClubService>>

    /**
     * The polling id is fixed in the path, so this call takes no arguments.
     */
    @GET("survey/v1.0/polling/08d074ee-0659-499d-af5c-1c15a97ee512/rate")
    suspend fun getAllPlayersRate(
    ): Response<BaseResponse<AllPlayersRatingResp>>
    @POST("survey/v1.0/poll")
    suspend fun ratePlayer(
        @Body rateRequest: RatePlayerReq
    ): Response<BaseResponse<RatePlayerResp>>
    /**
     * This call and the three below all key on the same code path segment under game/v1.0/code,
     * each with a different final segment and HTTP method.
     */
    @POST("game/v1.0/code/{code}/play")
    suspend fun gameStarted(
        @Path("code") code: String
    ): Response<BaseResponse<ClubId>>
    @GET("game/v1.0/code/{code}/player")
    suspend fun getScore(
        @Path("code") code: String
    ): Response<BaseResponse<ClubScoreModel>>
    /**
     * The score travels as the request body of type SubmitScoreKeepie, and the response type is
     * the same ClubId wrapper that gameStarted returns.
     */
    @POST("game/v1.0/code/{code}/score")
    suspend fun setGameScore(
        @Path("code") code: String,
        @Body submitScore: SubmitScoreKeepie
    ): Response<BaseResponse<ClubId>>
    @GET("game/v1.0/code/{code}/top")
    suspend fun getTopTenGamePlayers(
        @Path("code") code: String
    ): Response<BaseResponse<ArrayList<NewTopPlayers>>>
    /**
     * As in getClubServices, the club value is joined to a fixed club- prefix within one path
     * segment.
     */
    @GET("serial/v1.0/club-{club}")
    suspend fun getClubSerial(
        @Path("club") club: String
    ): Response<BaseResponse<ClubSerialRes>>
}
