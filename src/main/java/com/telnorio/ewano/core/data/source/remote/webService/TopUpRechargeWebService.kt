/*
 * Declares the single Retrofit endpoint for recharging a card top-up through the wallet. It
 * suspends and returns the raw Response, so callers handle HTTP errors and the BaseResponse body
 * themselves.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.SubmitCardChargeRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.TopUpSubmitRemoteResponse

interface TopUpRechargeWebService {
    @POST("topup/recharge/v1.0/wallet")
    suspend fun submitTopUp(
        @Body submitCardChargeReq: SubmitCardChargeRequest
    ): Response<BaseResponse<TopUpSubmitRemoteResponse>>
}
