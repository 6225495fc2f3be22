package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.GET as f_2
import retrofit2.http.Header as i
import retrofit2.http.Query as t_2

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse

/**
 * OTP verification endpoints. The code is sent as a query parameter, not in a body.
 */
interface PassAuthWebService {
    @f_2("auth/v1.0/otp/verify")
    suspend fun sendOtp(
        @i("clientId") clientId: String = "YOUR_CLIENT_ID",
        @t_2("code") otp: String
    ): Response<BaseResponse<Any>>

    /**
     * Same contract as sendOtp, but on the credit verification path.
     */
    @f_2("auth/v1.0/otp/verify/credit")
    suspend fun sendPlateOtp(
        @i("clientId") clientId: String = "YOUR_CLIENT_ID",
        @t_2("code") otp: String
    ): Response<BaseResponse<Any>>
}
