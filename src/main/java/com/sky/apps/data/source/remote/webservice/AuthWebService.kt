/*
 * Declares Retrofit suspend endpoints for OTP login, token refresh, logout and session management.
 * Every call except getTokenForPwa and refreshTokenPwa wraps its payload in BaseResponse. Each
 * call returns a Response, so a non-2xx reply comes back for the caller to inspect instead of
 * being thrown.
 */
package com.sky.apps.data.source.remote.webservice

import com.sky.apps.data.apiDataModel.base.BaseResponse
import com.sky.apps.data.apiDataModel.loginProfile.ActiveSessionReq
import com.sky.apps.data.apiDataModel.loginProfile.LoginRes
import com.sky.apps.data.apiDataModel.more.PwaTokenReq
import com.sky.apps.data.apiDataModel.more.PwaTokenRes
import com.sky.apps.data.apiDataModel.more.SessionItem
import com.sky.apps.data.model.auth.OtpRequestBody
import com.sky.apps.data.source.remote.entity.auth.refresh.RefreshTokenResult
import com.sky.apps.data.source.remote.entity.auth.token.TokenResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AuthWebService {

    /**
     * Client credentials, scope, username and deviceId go in headers and the code goes in the
     * path. The fixed mciquery=true query is part of the URL, so every login request carries it.
     * Callers normally pass only username, deviceId and verifyCode, leaving the defaulted headers.
     */
    @GET("auth/v1.0/user/login/otp/{verifyCode}?mciquery=true")
    suspend fun loginUser(
        @Header("clientId") clientId: String = "YOUR_CLIENT_ID",
        @Header("clientSecret") clientSecret: String = "YOUR_CLIENT_SECRET",
        @Header("scope") scope: String = "ewanoGroup",
        @Header("username") username: String,
        @Header("deviceId") deviceId: String,
        @Path("verifyCode") verifyCode: String
    ): Response<BaseResponse<TokenResult>>

    @POST("auth/v1.0/otp")
    suspend fun getOtp(@Body body: OtpRequestBody): Response<BaseResponse<Any>>

    /**
     * The refresh token travels as a path segment, which Retrofit URL-encodes by default.
     */
    @GET("auth/v1.0/token/refresh/{refreshToken}")
    suspend fun refreshToken(@Path("refreshToken") refreshToken: String): Response<BaseResponse<RefreshTokenResult>>

    @GET("session/v1.0")
    suspend fun getUserSessions(): Response<BaseResponse<ArrayList<SessionItem>>>

    /**
     * Extends one session with a PUT to the extend path; activeSession instead PUTs a body to the
     * bare session path.
     */
    @PUT("session/v1.0/extend/{sessionId}")
    suspend fun extendsSession(@Path("sessionId") sessionId: String): Response<BaseResponse<Any>>

    /**
     * Unlike the other calls here, the reply is not parsed as a BaseResponse.
     */
    @DELETE("auth/v1.0/user/logout")
    suspend fun logout(): Response<Any>

    @DELETE("session/v1.0/{sessionId}")
    suspend fun endSession(@Path("sessionId") sessionId: String): Response<BaseResponse<Any>>

    /**
     * Takes the same session id as endSession, but the except suffix targets a different endpoint.
     */
    @DELETE("session/v1.0/{sessionId}/except")
    suspend fun endOtherSessions(@Path("sessionId") sessionId: String): Response<BaseResponse<Any>>

    @PUT("session/v1.0/{sessionId}")
    suspend fun activeSession(@Path("sessionId") sessionId: String, @Body body: ActiveSessionReq): Response<BaseResponse<Any>>

    @POST("auth/v1.0/user/login/thirdparty")
    suspend fun getTokenForPwa(@Body body: PwaTokenReq): Response<PwaTokenRes>

    /**
     * Hits the same path as refreshToken, but adds an Authorization header and parses the reply as
     * LoginRes rather than BaseResponse.
     */
    @GET("auth/v1.0/token/refresh/{refreshToken}")
    suspend fun refreshTokenPwa(
        @Header("Authorization") authorization: String = "",
        @Path("refreshToken") refreshToken: String
    )
            : Response<LoginRes>
}
