/*
 * Declares the Retrofit calls for OTP login and token refresh, and each returns a BaseResponse of
 * the token model.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Call
import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.TokenRemoteResponse

interface AuthWebService {
    /**
     * The OTP code goes in the path, and mciquery=true is fixed in the URL. The client headers
     * default to preset values, and passing null for any of them makes Retrofit leave that header
     * out.
     */
    @GET("auth/v1.0/user/login/otp/{verifyCode}?mciquery=true")
    suspend fun loginUser(
        @Header("clientId") clientId: String? = "YOUR_CLIENT_ID",
        @Header("clientSecret") clientSecret: String? = "YOUR_CLIENT_SECRET",
        @Header("scope") scope: String? = "ewanoGroup",
        @Header("username") mobileNumber: String,
        @Header("deviceId") deviceId: String,
        @Path("verifyCode") verifyCode: String,
    ): Response<BaseResponse<TokenRemoteResponse>>

    @GET("auth/v1.0/token/refresh/{refreshToken}")
    suspend fun refreshToken(@Path("refreshToken") refreshToken: String): Response<BaseResponse<TokenRemoteResponse>>

    /**
     * Uses the same endpoint as refreshToken but returns a Call, so it can be run with execute()
     * outside a coroutine.
     */
    @GET("auth/v1.0/token/refresh/{refreshToken}")
    fun refreshTokenForUnAuthorize(@Path("refreshToken") refreshToken: String): Call<BaseResponse<TokenRemoteResponse>>
}
