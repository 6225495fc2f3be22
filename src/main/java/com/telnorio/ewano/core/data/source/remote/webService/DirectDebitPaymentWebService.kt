/*
 * Declares a single POST that pays through a direct-debit contract. It targets the same path as
 * payFromDirectDebit in DirectDebitWebService but takes a different request type.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitPayRequestModel
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.directdebit.DirectDebitPaymentRemoteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DirectDebitPaymentWebService {

    @POST("payment/vellarel/v1.0")
    suspend fun pay(
        @Body requestModel: DirectDebitPayRequestModel
    ): Response<BaseResponse<DirectDebitPaymentRemoteResponse>>

}
