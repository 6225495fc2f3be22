/*
 * Declares the Retrofit calls for a QR-based third-party order flow: reading order data for
 * scanned QR text, submitting a withdraw request, reading a transaction and confirming it. Each
 * call returns the raw Response, so an HTTP error status does not throw; callers must check
 * isSuccessful and handle a null BaseResponse body. The interface holds no state and enforces no
 * order between calls.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex.InquiryGalnoDexRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex.SubmitGalnoDexRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex.GalnoDexRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex.GalnoDexRemoteResponse

interface GalnoDexWebService {

    /**
     * The QR text goes into the qrdata query parameter, and Retrofit URL-encodes it, so callers
     * pass it raw and not pre-encoded.
     */
    @GET("mp/v1.0/order/thirdparty/qr")
    suspend fun getGalnoDexData(
        @Query("qrdata") qrCode: String
    ): Response<BaseResponse<GalnoDexRemoteResponse>>

    @POST("mp/v1.0/order/thirdparty/qr/withdraw/submit")
    suspend fun submitGalnoDex(
        @Body submitGalnoDexBody: GalnoDexRemoteRequest
    ): Response<BaseResponse<SubmitGalnoDexRemoteResponse>>

    @GET("account/v1.0/transaction/{transactionId}")
    suspend fun inquiryGalnoDexTransaction(
        @Path("transactionId") transactionId: String
    ): Response<BaseResponse<InquiryGalnoDexRemoteResponse>>

    /**
     * A PUT with no body: the transaction is identified only by its path segment, and the data is
     * left unmapped as Any.
     */
    @PUT("mp/v1.0/order/thirdparty/qr/{transactionId}/confirm")
    suspend fun confirmGalnoDex(
        @Path("transactionId") transactionId: String
    ): Response<BaseResponse<Any>>
}
