package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.ipg.SubmitIpgRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.ipg.SubmitIpgRequest

/**
 * Submits an internet payment gateway payment.
 */
interface PaymentIpgWebService {
    /**
     * The response model presumably holds gateway data. The call itself only submits.
     */
    @o_2("payment/ipg/v1.0/submit")
    suspend fun payByIpgSubmit(
        @a_2 req: SubmitIpgRequest
    ): Response<BaseResponse<SubmitIpgRemoteResponse>>

}
