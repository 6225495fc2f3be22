/*
 * Verifies an OTP with a GET that carries the code as a query parameter. Two endpoints do this and
 * differ only in the trailing credit segment; both return an untyped BaseResponse.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse

interface PassAuthWebService {
    /**
     * Because clientId comes first and has a default, callers can skip it only by naming the other
     * argument, for example sendOtp(otp = code).
     */
    @GET("auth/v1.0/otp/verify")
    suspend fun sendOtp(
        @Header("clientId") clientId: String = "YOUR_CLIENT_ID",
        @Query("code") otp: String
    ): Response<BaseResponse<Any>>

    @GET("auth/v1.0/otp/verify/credit")
    suspend fun sendPlateOtp(
        @Header("clientId") clientId: String = "YOUR_CLIENT_ID",
        @Query("code") otp: String
    ): Response<BaseResponse<Any>>
}
