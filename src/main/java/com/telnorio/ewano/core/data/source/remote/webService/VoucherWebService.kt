/*
 * Declares the voucher endpoints. A scanned QR payload is sent as the data query to read gift card
 * details, and a POST applies the card by id.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.voucher.ApplyGiftCardReq
import com.telnorio.ewano.core.data.source.remote.apiModel.voucher.GiftCardDetailResp

interface VoucherWebService {

    @GET("voucher/v1.0/qr")
    suspend fun getGiftCardDetail(
        @Query("data") voucherQrCode: String
    ): Response<BaseResponse<GiftCardDetailResp>>

    /**
     * The reply body is typed as Any, so callers get no typed payload.
     */
    @POST("voucher/v1.0/recharge/{id}")
    suspend fun applyGiftSerial(
        @Path("id") id: String,
        @Body applyGiftCardReq: ApplyGiftCardReq
    ): Response<BaseResponse<Any>>
}
