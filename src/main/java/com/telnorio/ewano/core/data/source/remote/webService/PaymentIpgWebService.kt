package com.telnorio.ewano.core.data.source.remote.webService

import B9.X_2

import D9.a_2
import D9.o_2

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
    ): X_2<BaseResponse<SubmitIpgRemoteResponse>>

}
