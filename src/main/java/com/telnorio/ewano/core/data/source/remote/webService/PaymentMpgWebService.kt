/*
 * Declares the card payment calls: fetching a key for a card, submitting a wallet payment by card,
 * confirming it by id, adding a new card, and requesting a card OTP. Each call suspends and
 * returns the raw Response wrapping BaseResponse, so callers check the status and body themselves.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.AddNewCardRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.AddNewCardRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.GetRandomKeyRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgOtpRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgOtpRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgSubmitRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentSubmitRemoteResponse

interface PaymentMpgWebService {
    /**
     * Fetches a key for one card, with cardId URL-encoded into the path.
     */
    @GET("payment/card/v1.0/key/{cardId}")
    suspend fun getRandomKey(
        @Path("cardId") cardId: String
    ): Response<BaseResponse<GetRandomKeyRemoteResponse>>

    @POST("payment/card/v1.0/wallet/submit")
    suspend fun submitPaymentByCard(
        @Body submitReq: MpgSubmitRequestBody
    ): Response<BaseResponse<PaymentSubmitRemoteResponse>>

    /**
     * The path placeholder is transactionId while the Kotlin parameter is paymentId. Retrofit
     * binds by the annotation name, so renaming the parameter alone changes nothing in the
     * request.
     */
    @PUT("payment/card/v1.0/wallet/{transactionId}/confirm")
    suspend fun confirmPaymentByCard(
        @Path("transactionId") paymentId: String,
        @Body confirmReq: PaymentConfirmRequestBody
    ): Response<BaseResponse<PaymentConfirmRemoteResponse>>

    /**
     * Posts to the same path as HubWebService.addCardForCardTransfer, but with an
     * AddNewCardRequestBody.
     */
    @POST("payment/card/v1.0")
    suspend fun addNewCard(
        @Body body: AddNewCardRequestBody
    ): Response<BaseResponse<AddNewCardRemoteResponse>>

    @POST("payment/card/v1.0/otp")
    suspend fun getOtp(
        @Body body: MpgOtpRequestBody
    ): Response<BaseResponse<MpgOtpRemoteResponse>>
}
