/*
 * Submits a wallet top-up card payment with a body, then confirms a payment addressed by the
 * paymentId path segment with a second body. HTTP errors come back as status codes on the
 * Response.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentSubmitRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentWalletIncreaseRequest

interface PaymentWalletIncreaseWebService {

    @POST("payment/card/v1.0/wallet/submit")
    suspend fun submitWalletIncrease(
        @Body submitReq: PaymentWalletIncreaseRequest
    ): Response<BaseResponse<PaymentSubmitRemoteResponse>>

    /**
     * A blank line follows it, but this annotation still applies to confirmWalletIncrease, the
     * next declaration. Only the confirm call carries the three headers with value 60000. Retrofit
     * sends them as ordinary request headers, which OkHttp does not treat as timeouts by itself.
     */
    @Headers(
        "CONNECT_TIMEOUT:60000",
        "READ_TIMEOUT:60000",
        "WRITE_TIMEOUT:60000"
    )

    @PUT("payment/card/v1.0/wallet/{paymentId}/confirm")
    suspend fun confirmWalletIncrease(
        @Path("paymentId") paymentId: String,
        @Body confirmReq: PaymentConfirmRemoteRequest
    ): Response<BaseResponse<PaymentConfirmRemoteResponse>>

}
