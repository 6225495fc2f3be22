package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletTransactionDetailsRemoteResponse

/**
 * Transaction detail lookup on the v1.3 account API.
 */
interface InvoiceWebService {

    /**
     * Both the path id and the type query are required. There are no defaults here.
     */
    @f_2("account/v1.3/transaction/{transactionId}")
    suspend fun getInvoiceDetails(
        @s_2("transactionId") transactionId: String,
        @t_2("type") type: String,
    ): Response<BaseResponse<WalletTransactionDetailsRemoteResponse>>
}
