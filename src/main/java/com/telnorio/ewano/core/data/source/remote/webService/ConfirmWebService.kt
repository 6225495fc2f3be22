/*
 * Declares the PUT calls that confirm a pending payment: one for a card payment keyed by
 * paymentId, and two for wallet package and recharge top-ups keyed by referenceId. Each id is
 * URL-encoded into its path segment, and the request object is sent as the body.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface ConfirmWebService  {

    @PUT("payment/card/v1.0/{paymentId}/confirm")
    suspend fun confirmCardTransfer(
        @Path("paymentId") paymentId:String,
        @Body confirmReq: PaymentConfirmRemoteRequest,
    ) : Response<BaseResponse<PaymentConfirmRemoteResponse>>

    /**
     * Shares its body type with confirmTopUp and differs only in the package path segment. The
     * payload is typed Any, so callers can read only the envelope.
     */
    @PUT("topup/package/v1.0/wallet/{referenceId}/confirm")
    suspend fun confirmPackage(
        @Path("referenceId") referenceId: String,
        @Body paymentConfirmUsedBalances: PaymentConfirmUsedBalances,
    ) : Response<BaseResponse<Any>>

    @PUT("topup/recharge/v1.0/wallet/{referenceId}/confirm")
    suspend fun confirmTopUp(
        @Path("referenceId") referenceId: String,
        @Body paymentConfirmUsedBalances: PaymentConfirmUsedBalances,
    ) : Response<BaseResponse<Any>>

}
