package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body as a_2
import retrofit2.http.Header as i
import retrofit2.http.POST as o_2

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq

/**
 * Requests an OTP. The clientId header defaults so callers usually pass only the body.
 */
interface OtpWebService {
    @o_2("auth/v1.0/otp")
    suspend fun getOtp(
        @a_2 otpReq: OtpReq,
        @i("clientId") clientId: String = "YOUR_CLIENT_ID",
    ): Response<BaseResponse<OtpRemoteResponse>>
}
