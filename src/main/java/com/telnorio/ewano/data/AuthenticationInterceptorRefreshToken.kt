/*
 * Adds the stored bearer token to each request and, for most paths, tries to recover from a 401 or
 * 403 answer. The first caller that sees a rejected token refreshes it through a separate Retrofit
 * client, saves the new token and refresh token, and retries the request once. If the refresh
 * returns a non-2xx status, the cached wallet balance and all stored data are cleared and the
 * app's launcher activity is restarted as a new task. Callers are serialized by
 * synchronized(this), and a call whose token no longer matches the stored one retries with the
 * current token without refreshing again. The refresh client's own interceptor only attaches the
 * token, so the refresh call does not run this logic.
 */
package com.telnorio.ewano.data

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.telnorio.ewano.core.data.extension.auth.toTokenEntity
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.source.entity.auth.TokenEntity
import com.telnorio.ewano.core.data.source.remote.webService.AuthWebService
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors
import entry.AppEntryPoint
import android.app.Application
import android.content.Context
import android.content.Intent
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AuthenticationInterceptorRefreshToken(
    val dataStore: DataStoreHelper,
    val context: Context,
    val application: Application
) : Interceptor {
    private val TAG = AuthenticationInterceptorRefreshToken::class.java.name
    /**
     * Set only while a refresh is running, and reset on every path out of the 401 or 403 branch
     * and in the catch block.
     */
    private val isRefreshing = AtomicBoolean(false)

    override fun intercept(chain: Interceptor.Chain): Response {
        extLRs(chain.request().url)

        // The built request is kept so its Authorization header can later be compared with the
        // stored token.
        val putAuthorization = putAuthorization(chain).build()
        val fistResponse: Response = chain.proceed(putAuthorization)
        extLRs(chain.request().url)
        extLRs(fistResponse)
        try {

            // Responses from the refresh and OTP login paths are returned as they are, so their
            // 401 or 403 never starts a refresh.
            if (!fistResponse.request.url.encodedPath.contains("services/auth/v1.0/token/refresh") && !fistResponse.request.url.encodedPath.contains(
                    "services/auth/v1.0/user/login/otp"
                )
            ) {

                /***
                 * Refresh token
                 * 1- Refresh Proceed
                 * 2- Log
                 *
                 */
                extLRs(fistResponse.request.url.pathSegments)
                extLRs(fistResponse.request.url.pathSegments)
                extLRs(fistResponse.request.url)
                extLRs(fistResponse.code)
                extLRs(isRefreshing.get())
                // Parallel calls wait here, so only one of them refreshes and the others see
                // afterwards that the stored token has changed.
                synchronized(this) {

                    extLRs(putAuthorization.headers)
                    // Takes the part after the space in "Bearer <token>"; because the header is
                    // always built as "Bearer ${token}", a null token gives the text "null" here.
                    val headerTokenInPutAuthorization =
                        putAuthorization.headers["Authorization"]?.split(" ")
                            ?.get(1)

                    // Example: a request sent with token A while A is still stored refreshes here;
                    // if another call has already stored B, control goes on to the plain retry
                    // below.
                    if (headerTokenInPutAuthorization == dataStore.getToken() || dataStore.getToken() == null) {

                        when (fistResponse.code) {
                            403, 401 -> {

                                // When a refresh is already marked as running, this call skips it
                                // and only retries with whatever token is stored.
                                if (!isRefreshing.get()) {

                                    isRefreshing.set(true)

                                    // Interceptors are synchronous, so the suspend refresh call is
                                    // run to completion on this OkHttp thread.
                                    val refreshResponse = runBlocking(EmptyCoroutineContext) {
                                        refreshTokenApi.refreshToken(dataStore.refreshToken)
                                    }

                                    extLRs(refreshResponse)
                                    val data = refreshResponse.body()

                                    extLRs(refreshResponse.body())
                                    extLRs(refreshResponse.errorBody())

                                    // On any status outside 200 to 299, the original 401 or 403
                                    // response is returned to the caller after logout.
                                    if (refreshResponse.code() !in 200..299) {
                                        /****
                                         * log out
                                         */
                                        EntryPointAccessors.fromApplication(context, AppEntryPoint::class.java)
                                            .walletBalanceUseCase()
                                            .apply {
                                                clearBalanceInstance()
                                            }

                                        dataStore.removeAllData(true)
                                        application.run {
                                            // NEW_TASK, CLEAR_TOP and CLEAR_TASK replace the whole
                                            // back stack with a fresh launcher activity, started
                                            // from the Application context.
                                            startActivity(
                                                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                                                    .setPackage(packageName).setFlags(
                                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                )
                                            )
                                        }
                                        isRefreshing.set(false)
                                        return fistResponse
                                    }

                                    // Any missing level of the body becomes null, and the token
                                    // fields are then saved as empty strings.
                                    val tokenEntity: TokenEntity? = data?.result?.data?.toTokenEntity()

                                    dataStore.saveToken(
                                        tokenEntity?.token ?: ""
                                    )
                                    dataStore.saveRefreshToken(
                                        tokenEntity?.refreshToken ?: ""
                                    )
                                }
                                // The retry is built from the chain's original request, not the
                                // one made at the top, with the header set to the token stored
                                // now.
                                var requestWithNewToken: Request? = null

                                runBlocking {
                                    requestWithNewToken = chain.request().newBuilder()
                                        .header("Authorization", "Bearer ${dataStore.getToken()}")
                                        .build()
                                }

                                // Closing the first response releases its body and connection
                                // before the second proceed call.
                                fistResponse.close()
                                isRefreshing.set(false)
                                return chain.proceed(requestWithNewToken!!)
                            }

                            else -> {
                                isRefreshing.set(false)
                                return fistResponse
                            }
                        }
                    }

                    // The token changed while this request was in flight, so retry it with the current one
                    if (fistResponse.code == 401 || fistResponse.code == 403) {
                        var requestWithNewToken: Request? = null

                        runBlocking {
                            requestWithNewToken = chain.request().newBuilder()
                                .header("Authorization", "Bearer ${dataStore.getToken()}")
                                .build()
                        }

                        fistResponse.close()
                        // Only one retry is made here, and no refresh; if the retry fails, that
                        // response goes back to the caller.
                        return chain.proceed(requestWithNewToken!!)
                    }
                }
                // Reached when the sent token differed from the stored one and the status was not
                // 401 or 403.
                return fistResponse
            } else {
                return fistResponse
            }
        } catch (e: java.lang.Exception) {
            e.toString()
            e.printStackTrace()
            isRefreshing.set(false)
            fistResponse.close()
            throw if (e is java.io.IOException) e else java.io.IOException(e)
        }
        return fistResponse
    }

    /**
     * Used only by the refresh client's interceptor: it attaches the stored token and proceeds,
     * with no retry.
     */
    internal fun proceedWithToken(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(
                "Authorization",
                "Bearer ${dataStore.getToken()}"
            ).build()

        return chain.proceed(request)
    }

    /**
     * Returns the builder instead of a request, so intercept can build the request and keep it for
     * the token comparison.
     */
    private fun putAuthorization(chain: Interceptor.Chain): Request.Builder {
        return chain.request().newBuilder()
            .header("Authorization", "Bearer ${dataStore.getToken()}")
    }

    private fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Level NONE makes this interceptor log nothing.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return loggingInterceptor
    }

    /**
     * A new client is built on every access. Its interceptors run in order: token, Chucker with
     * the Auth-Token and Bearer headers redacted, logging, and then Stetho as a network
     * interceptor.
     */
    private val okHttpClient: OkHttpClient
        get() {

            val url = URL("https://www.operator.example")
            val httpsUrlConnection = url.openConnection() as HttpsURLConnection

            val builder = OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(
                    ChuckerInterceptor.Builder(context)
                        .redactHeaders("Auth-Token", "Bearer")
                        .build()
                )
                .addInterceptor(getHttpLoggingInterceptor())
                .addNetworkInterceptor(StethoInterceptor())
                .retryOnConnectionFailure(true)

            return builder
                .build()
        }

    /**
     * Each access builds a new Retrofit service from the stored base URL, so a changed base URL
     * takes effect on the next refresh.
     */
    val refreshTokenApi: AuthWebService
        get() {

            val base = dataStore.getBaseUrl()
            val baseUrl = base.takeIf { it?.last() == '/' } ?: "$base/"
            return Retrofit.Builder()

                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
                .create(AuthWebService::class.java)

        }

    /**
     * This plain token attacher is what the refresh client uses, so a 401 on the refresh call
     * comes straight back to the refresh logic.
     */
    private val interceptor: Interceptor
        get() {

            return Interceptor { chain ->
                proceedWithToken(chain)
            }
        }

    companion object {
        /** Hostname check of this class's own HTTPS clients: the platform's default verifier. */
        @JvmStatic
        fun verifyHostname(hostname: String, session: javax.net.ssl.SSLSession): Boolean =
            javax.net.ssl.HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
