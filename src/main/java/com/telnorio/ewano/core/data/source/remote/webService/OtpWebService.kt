package com.telnorio.ewano.core.data.source.remote.webService

import B9.X_2

import D9.a_2
import D9.i
import D9.o_2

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
    ): X_2<BaseResponse<OtpRemoteResponse>>
}
