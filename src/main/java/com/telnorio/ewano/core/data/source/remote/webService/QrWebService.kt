/*
 * Covers the QR payment calls: an inquiry that posts the scanned QR request to get its barcode
 * type, a submit, a confirm addressed by id, and an inquiry addressed by submitId. Only submit and
 * confirm carry the 60000 timeout headers; the two inquiries send none. Each call returns the raw
 * Response, so HTTP failures surface as status codes.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.BarcodeTypeRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.ConfirmQrRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.ConfirmQrRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.InquiryQrRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.QrInquiryRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrRequest

interface QrWebService {

    /**
     * This call is on version v1.1 of the path, while every other QR call here is on v1.0. Despite
     * its name, it is a POST with a body, not a GET.
     */
    @POST("payment/qr/v1.1/inquiry")
    suspend fun getBarcodeType(
        @Body qr: QrInquiryRequest
    ): Response<BaseResponse<BarcodeTypeRemoteResponse>>

    /**
     * Retrofit sends these three as plain request headers with value 60000, twenty times the 3000
     * that TimeWebService sets. OkHttp does not act on headers with these names by itself.
     */
    @Headers(
        "CONNECT_TIMEOUT:60000",
        "READ_TIMEOUT:60000",
        "WRITE_TIMEOUT:60000"
    )
    @POST("payment/qr/v1.0/submit")
    suspend fun submitBarcode(
        @Body submitQrReq: SubmitQrRequest
    ): Response<BaseResponse<SubmitQrRemoteResponse>>

    @Headers(
        "CONNECT_TIMEOUT:60000",
        "READ_TIMEOUT:60000",
        "WRITE_TIMEOUT:60000"
    )
    @PUT("payment/qr/v1.0/{id}/confirm")
    suspend fun confirmBarcode(
        @Path("id") id: String,
        @Body confirmQrReq: ConfirmQrRequest,
    ): Response<BaseResponse<ConfirmQrRemoteResponse>>

    /**
     * Reads a submitted payment back by its submitId path segment with a GET and no timeout
     * headers. Retrofit URL-encodes the segment, so a slash in it becomes %2F.
     */
    @GET("payment/qr/v1.0/{submitId}/inquiry")
    suspend fun inquiryBarcode(
        @Path("submitId") submitId: String,
    ): Response<BaseResponse<InquiryQrRemoteResponse>>
}
