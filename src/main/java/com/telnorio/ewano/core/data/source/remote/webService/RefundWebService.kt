/*
 * Fetches the refund commission for an amount passed as a path segment.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.RefundAmountRemoteResponse

interface RefundWebService {
    /**
     * The amount is a String sent as-is after URL encoding, so the caller controls its format. For
     * example, "150000" requests refund/commission/150000.
     */
    @GET("payment/card/v1.0/refund/commission/{amount}")
    suspend fun getRefundAmount(
        @Path("amount") amount: String
    ): Response<BaseResponse<RefundAmountRemoteResponse>>
}
