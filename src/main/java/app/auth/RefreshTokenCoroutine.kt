/*
 * Reads the stored refresh token, sends it to the refresh API with a blocking execute() call, and
 * returns the Retrofit response without checking it.
 */
package app.auth

import com.telnorio.ewano.data.AuthenticationInterceptorRefreshToken
import retrofit2.Response

suspend fun refreshTokenCoroutine(interceptor: AuthenticationInterceptorRefreshToken): Response<*> {
    val refreshToken = interceptor.dataStore.refreshToken

    val request = interceptor.refreshTokenApi.refreshTokenForUnAuthorize(refreshToken)
    val response = request.execute()

    return response
}
