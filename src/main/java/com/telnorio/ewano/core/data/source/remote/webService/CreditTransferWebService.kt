/*
 * Declares the credit transfer calls: a lookup of transfer info, then a submit that returns a
 * transfer id. The mobile number, national code and one-time code travel as headers, not as query
 * parameters.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferIdResp
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferInfoResp
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface CreditTransferWebService {

    @GET("account/v1.0/transfer/info")
    suspend fun getTransferInfo(
        @Header("msisdn" ) mobileNumber:String,
        @Header("nationalCode") nationalCode:String
    )
    :Response<BaseResponse<TransferInfoResp>>

    /**
     * otp defaults to null, and Retrofit omits any header whose value is null, so calls made
     * without it send no otp header.
     */
    @POST("account/v1.0/transfer")
    suspend fun submitCreditTransfer(
        @Header("otp") otp:String?=null,
        @Body transferSubmit: TransferSubmitRequest
    ):Response<BaseResponse<TransferIdResp>>

}
