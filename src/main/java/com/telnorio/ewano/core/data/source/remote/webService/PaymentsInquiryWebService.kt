/*
 * Reads a card payment's inquiry result by payment id in a single GET.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.payments_inquiry.PaymentsFinalInquiryRemoteResponse

interface PaymentsInquiryWebService {
    /**
     * The paymentId is URL-encoded into the path. An HTTP error comes back as a status code on the
     * Response, not as an exception.
     */
    @GET("payment/card/v1.0/inquiry/{paymentId}")
    suspend fun inquiryPayment(
        @Path("paymentId") paymentId: String
    ): Response<BaseResponse<PaymentsFinalInquiryRemoteResponse>>
}
