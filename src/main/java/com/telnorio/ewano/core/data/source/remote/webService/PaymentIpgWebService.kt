/*
 * Declares one call that submits an IPG payment. The SubmitIpgRequest is posted as the JSON body,
 * and the result arrives as a SubmitIpgRemoteResponse inside BaseResponse.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.ipg.SubmitIpgRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.ipg.SubmitIpgRequest

interface PaymentIpgWebService {
    @POST("payment/ipg/v1.0/submit")
    suspend fun payByIpgSubmit(
        @Body req: SubmitIpgRequest
    ): Response<BaseResponse<SubmitIpgRemoteResponse>>

}
