/*
 * Requests a token refresh by putting the refresh token in the URL path.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.RefreshTokenResp

interface TokenWebService {
    /**
     * Retrofit URL-encodes the path value, so a slash in the token is sent as %2F and does not
     * split the path.
     */
    @GET("auth/v1.0/token/refresh/{refreshToken}")
    suspend fun refreshToken(
        @Path("refreshToken") refreshToken: String
    ): Response<BaseResponse<RefreshTokenResp>>
}
