/*
 * Declares the credit-account bill calls: three reads for installments, bills and the mid bill,
 * and one POST that submits a bill status request. The bill read and the bill submit share one
 * path, so the HTTP method alone picks between listing and submitting.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditBillRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditBillStatusRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditBillStatusRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditMidBillRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.InstallmentBillRemoteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CreditManagementWebService {

    @GET("account/credit/v1.0/installment")
    suspend fun getInstallments()
    : Response<BaseResponse<List<InstallmentBillRemoteResponse>>>

    @GET("account/credit/v1.0/bill")
    suspend fun getCreditBill()
    : Response<BaseResponse<List<CreditBillRemoteResponse>>>

    /**
     * Returns a single object rather than a list, unlike the two reads above it.
     */
    @GET("account/credit/v1.0/bill/mid")
    suspend fun getCreditMidBill()
    : Response<BaseResponse<CreditMidBillRemoteResponse>>

    @POST("account/credit/v1.0/bill")
    suspend fun submitBill(@Body creditBill: CreditBillStatusRequest)
    : Response<BaseResponse<CreditBillStatusRemoteResponse>>

}
