/*
 * Declares Retrofit suspend endpoints for the card wallet: listing, adding, editing and deleting
 * cards, fetching a per-card key, checking a balance and requesting card OTPs. The balance and OTP
 * calls attach three fixed timeout headers through @Headers. Every call but getCreditCardOtp
 * returns a Response, which hands back non-2xx replies. getCreditCardOtp returns the body
 * directly, so a non-2xx reply throws HttpException.
 */
package com.sky.apps.data.source.remote.webservice

import com.sky.apps.data.apiDataModel.base.BaseResponse
import com.sky.apps.data.apiDataModel.cardBalance.CreditCardBalanceRes
import com.sky.apps.data.apiDataModel.wallet.CardRandomKeyRes
import com.sky.apps.data.apiDataModel.wallet.CardsRes
import com.sky.apps.data.apiDataModel.wallet.NewCardReq
import com.sky.apps.data.apiDataModel.wallet.UpdateCard
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface CardWebService {
    @GET("payment/card/v1.0/cards")
    suspend fun getCardsList(): Response<BaseResponse<ArrayList<CardsRes>>>

    @POST("payment/card/v1.0")
    suspend fun addCard(@Body req: NewCardReq): Response<BaseResponse<CardsRes>>

    /**
     * Posts to the same path as addCard; only the body type differs, UpdateCard instead of
     * NewCardReq.
     */
    @POST("payment/card/v1.0")
    suspend fun editCard(@Body req: UpdateCard): Response<BaseResponse<CardsRes>>

    @DELETE("payment/card/v1.0/{cardId}")
    suspend fun deleteCard(@Path("cardId") cardId: String): Response<BaseResponse<Any>>

    @GET("payment/card/v1.0/key/{cardId}")
    suspend fun getCardAesSecurityKey(@Path("cardId") cardId: String): Response<BaseResponse<CardRandomKeyRes>>

    /**
     * Sends cvv2 and pin as headers, while cardId and amount form path segments.
     */
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    @GET("payment/card/v1.0/{cardId}/balance/{amount}")
    suspend fun getCardBalance(
        @Header("cvv2") cvv2: String,
        @Header("pin") pin: String,
        @Path("cardId") cardId: String,
        @Path("amount") amount: Long): Response<BaseResponse<CreditCardBalanceRes>>


    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")

    @POST("payment/card/v1.0/otp")
    suspend fun getCreditCardOtpByCardIdWithTarget(@Body amount: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<Any>>


    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")

    @POST("payment/card/v1.0/otp/pan")
    suspend fun getCreditCardOtpByCardPanWithTarget(@Body amount: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<Any>>

    /**
     * Uses the same path and body shape as getCreditCardOtpByCardIdWithTarget, but without the
     * Response wrapper.
     */
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    @POST("payment/card/v1.0/otp")
    suspend fun getCreditCardOtp(@Body cardId: Map<String, @JvmSuppressWildcards Any>): BaseResponse<Any>
}
