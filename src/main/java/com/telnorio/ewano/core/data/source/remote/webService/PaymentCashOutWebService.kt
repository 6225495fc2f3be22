/*
 * Declares the cash-out calls: a submit that accepts either of two request shapes, and a confirm
 * keyed by payment id. Both submit methods post to the same URL; only the body type, and so the
 * JSON sent, differs.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByDestination
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByID
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteResponse

interface PaymentCashOutWebService {
    @POST("payment/card/v1.0/submit")
    suspend fun submitCashOutWithoutDestination(
        @Body cashOutSubmitReq: CashOutSubmitRequestByID
    ): Response<BaseResponse<CashOutSubmitRemoteResponse>>

    @POST("payment/card/v1.0/submit")
    suspend fun submitCashOutWithoutId(
        @Body cashOutSubmitReq: CashOutSubmitRequestByDestination
    ): Response<BaseResponse<CashOutSubmitRemoteResponse>>

    /**
     * Retrofit splits each string at its first colon and adds it as a request header. These three
     * names therefore go out with the value 60000 on every confirmCashOut call.
     */
    @Headers(
        "CONNECT_TIMEOUT:60000",
        "READ_TIMEOUT:60000",
        "WRITE_TIMEOUT:60000",
    )
    @PUT("payment/card/v1.0/{paymentId}/confirm")
    suspend fun confirmCashOut(
        @Path("paymentId") paymentId: String,
        @Body confirmReq: PaymentConfirmRemoteRequest
    ): Response<BaseResponse<PaymentConfirmRemoteResponse>>
}
