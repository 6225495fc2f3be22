package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body as a_2
import retrofit2.http.Headers as k_2
import retrofit2.http.Path as s_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByDestination
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByID
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteResponse

/**
 * Cash-out submit and confirm. Both submit methods hit the same path and differ only in request
 * body type.
 */
interface PaymentCashOutWebService {
    /**
     * Body identifies the destination by id.
     */
    @o_2("payment/card/v1.0/submit")
    suspend fun submitCashOutWithoutDestination(
        @a_2 cashOutSubmitReq: CashOutSubmitRequestByID
    ): Response<BaseResponse<CashOutSubmitRemoteResponse>>

    /**
     * Body carries the destination directly instead of an id.
     */
    @o_2("payment/card/v1.0/submit")
    suspend fun submitCashOutWithoutId(
        @a_2 cashOutSubmitReq: CashOutSubmitRequestByDestination
    ): Response<BaseResponse<CashOutSubmitRemoteResponse>>

    /**
     * Overrides connect, read and write timeouts to 60000 ms, 60 seconds each, for this call only.
     * Removing it falls back to the client defaults.
     */
    @k_2(
        "CONNECT_TIMEOUT:60000",
        "READ_TIMEOUT:60000",
        "WRITE_TIMEOUT:60000",
    )
    @p_2("payment/card/v1.0/{paymentId}/confirm")
    suspend fun confirmCashOut(
        @s_2("paymentId") paymentId: String,
        @a_2 confirmReq: PaymentConfirmRemoteRequest
    ): Response<BaseResponse<PaymentConfirmRemoteResponse>>
}
