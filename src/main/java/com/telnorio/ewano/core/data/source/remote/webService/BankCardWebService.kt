/*
 * Declares the Retrofit endpoints for bank cards: listing saved and transfer cards, looking up
 * owner names and IBANs, fetching per-card keys, requesting OTPs, checking balances, and adding,
 * updating and deleting cards. The OTP bodies are loose maps rather than typed models.
 * @JvmSuppressWildcards keeps their Java type free of wildcards, which Retrofit would reject. The
 * OTP and balance calls carry timeout values of 60000 as request headers.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.BankCardAesSecurityKeyRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.BankCardBalanceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.BankCardRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.DestinationBanCardFullNameRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.IbnResp
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.NewOriginBankCardRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.UpdateOriginBankCardRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.UpdatedVerifiedBankCardRequest

interface BankCardWebService {
    @GET("payment/card/v1.0/cards")
    suspend fun getOriginBankCardsList(): Response<BaseResponse<List<BankCardRemoteResponse>>>

    /**
     * Looks up the holder name of a destination card through the chosen source card id, and both
     * values are path segments.
     */
    @GET("payment/card/v1.0/{id}/info/{destination}")
    suspend fun getOwnerCardFullName(
        @Path("id") cardId: String,
        @Path("destination") destination: String
    ): Response<BaseResponse<DestinationBanCardFullNameRemoteResponse>>

    /**
     * Uses the same path as getOriginBankCardsList, but the fixed target=TRANSFER query narrows
     * the list.
     */
    @GET("payment/card/v1.0/cards?target=TRANSFER")
    suspend fun getVerifiedBankCardList(): Response<BaseResponse<List<BankCardRemoteResponse>>>

    @GET("payment/card/v1.0/key/{cardId}")
    suspend fun getBankCardAesSecurityKey(@Path("cardId") cardId: String): Response<BaseResponse<BankCardAesSecurityKeyRemoteResponse>>

    /**
     * Retrofit sends these as plain headers and does not apply them as timeouts itself.
     */
    @Headers("CONNECT_TIMEOUT:60000","READ_TIMEOUT:60000","WRITE_TIMEOUT:60000")
    @POST("payment/card/v1.0/otp/pan")
    suspend fun getBankCardOtpByCardPanWithTarget(
        @Body cardOtpReq: Map<String,@JvmSuppressWildcards Any>,
        @Header("clientId") clientId: String? = "YOUR_CLIENT_ID",
    ): Response<BaseResponse<Any?>>

    /**
     * Shares its path and body shape with getBankCardOtpByCardIdWithTarget, so only the map
     * contents the caller builds set the two apart.
     */
    @Headers("CONNECT_TIMEOUT:60000","READ_TIMEOUT:60000","WRITE_TIMEOUT:60000")
    @POST("payment/card/v1.0/otp")
    suspend fun getBankCardOtp(
        @Body cardOtpReq: Map<String,@JvmSuppressWildcards Any>,
        @Header("clientId") clientId: String? = "YOUR_CLIENT_ID",
    ): Response<BaseResponse<Any?>>

    @Headers("CONNECT_TIMEOUT:60000","READ_TIMEOUT:60000","WRITE_TIMEOUT:60000")
    @POST("payment/card/v1.0/otp")
    suspend fun getBankCardOtpByCardIdWithTarget(
        @Body cardOtpReq: Map<String,@JvmSuppressWildcards Any>,
        @Header("clientId") clientId: String? = "YOUR_CLIENT_ID",


        ): Response<BaseResponse<Any?>>

    /**
     * Looks up the IBAN by raw card number, sent as the pan query parameter. The method below
     * queries by stored card id instead.
     */
    @GET("payment/card/v1.0/iban")
    suspend fun getIbnFromCardNumberWithPan(@Query("pan") pan: String): Response<BaseResponse<IbnResp?>>

    @GET("payment/card/v1.0/iban")
    suspend fun getIbnFromCardNumberWithId(@Query("id") id: String): Response<BaseResponse<IbnResp?>>

    /**
     * cvv2 and pin travel as headers, and the amount goes into the path as a Long; for example,
     * 50000 gives .../balance/50000.
     */
    @Headers("CONNECT_TIMEOUT:60000","READ_TIMEOUT:60000","WRITE_TIMEOUT:60000")
    @GET("payment/card/v1.0/{cardId}/balance/{amount}")
    suspend fun getBankCardBalance(
        @Header("cvv2") cvv2: String,
        @Header("pin") secondPassword: String,
        @Path("cardId") cardId: String,
        @Path("amount") amount: Long,
    ): Response<BaseResponse<BankCardBalanceRemoteResponse?>>

    /**
     * Adding and updating both POST to the same path and differ only in the body model sent.
     */
    @POST("payment/card/v1.0")
    suspend fun addOriginBankCard(@Body newCardReq: NewOriginBankCardRequest): Response<BaseResponse<BankCardRemoteResponse?>>

    @POST("payment/card/v1.0")
    suspend fun updateOriginBankCard(@Body updateCard: UpdateOriginBankCardRequest): Response<BaseResponse<BankCardRemoteResponse?>>

    /**
     * Updates a verified card in place by id with PATCH, unlike the origin-card update, which uses
     * POST.
     */
    @PATCH("payment/card/v1.0/{id}")
    suspend fun updateVerifiedBanKCard(
        @Path("id") id: String,
        @Body updateCard: UpdatedVerifiedBankCardRequest
    ): Response<BaseResponse<BankCardRemoteResponse?>>

    /**
     * Deletes the card by id, and the reply payload is left untyped.
     */
    @DELETE("payment/card/v1.0/{cardId}")
    suspend fun deleteOriginBankCard(@Path("cardId") cardId: String): Response<BaseResponse<Any?>>
}
