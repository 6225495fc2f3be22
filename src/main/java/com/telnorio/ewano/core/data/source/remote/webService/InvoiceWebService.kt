/*
 * Declares one Retrofit call that fetches the details of a wallet transaction from the v1.3
 * account API. The transaction id is URL-encoded into the path and type is sent as a query
 * parameter; both are required.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletTransactionDetailsRemoteResponse

interface InvoiceWebService {

    @GET("account/v1.3/transaction/{transactionId}")
    suspend fun getInvoiceDetails(
        @Path("transactionId") transactionId: String,
        @Query("type") type: String,
    ): Response<BaseResponse<WalletTransactionDetailsRemoteResponse>>
}
