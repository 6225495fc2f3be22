package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2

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

/**
 * Card payment flow: fetch key, submit, confirm, plus card registration and OTP.
 */
interface PaymentMpgWebService {
    /**
     * Fetches a per-card key, which must be requested for the card being used.
     */
    @f_2("payment/card/v1.0/key/{cardId}")
    suspend fun getRandomKey(
        @s_2("cardId") cardId: String
    ): Response<BaseResponse<GetRandomKeyRemoteResponse>>

    @o_2("payment/card/v1.0/wallet/submit")
    suspend fun submitPaymentByCard(
        @a_2 submitReq: MpgSubmitRequestBody
    ): Response<BaseResponse<PaymentSubmitRemoteResponse>>

    /**
     * The path placeholder is named transactionId, while the Kotlin parameter is paymentId.
     * Renaming either side must keep the annotation string matching the path.
     */
    @p_2("payment/card/v1.0/wallet/{transactionId}/confirm")
    suspend fun confirmPaymentByCard(
        @s_2("transactionId") paymentId: String,
        @a_2 confirmReq: PaymentConfirmRequestBody
    ): Response<BaseResponse<PaymentConfirmRemoteResponse>>

    /**
     * Same path as HubWebService.addCardForCardTransfer with a different request model.
     */
    @o_2("payment/card/v1.0")
    suspend fun addNewCard(
        @a_2 body: AddNewCardRequestBody
    ): Response<BaseResponse<AddNewCardRemoteResponse>>

    /**
     * Card OTP, separate from OtpWebService.getOtp under auth.
     */
    @o_2("payment/card/v1.0/otp")
    suspend fun getOtp(
        @a_2 body: MpgOtpRequestBody
    ): Response<BaseResponse<MpgOtpRemoteResponse>>
}
