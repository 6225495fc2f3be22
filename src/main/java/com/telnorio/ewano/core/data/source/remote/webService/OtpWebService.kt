/*
 * Declares the call that requests an OTP. The OtpReq is posted as the JSON body, and the clientId
 * header falls back to its default, so callers usually pass only the request.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq

interface OtpWebService {
    @POST("auth/v1.0/otp")
    suspend fun getOtp(
        @Body otpReq: OtpReq,
        @Header("clientId") clientId: String = "YOUR_CLIENT_ID",
    ): Response<BaseResponse<OtpRemoteResponse>>
}
