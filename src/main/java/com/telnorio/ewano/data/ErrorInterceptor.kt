/*
 * Passes each request on unchanged and reports some network failures to a logging service. A
 * failed response whose first 2048 bytes do not parse as a JSON object is logged as "INVALID", an
 * SSL handshake failure as "SSL", and a socket timeout as "TIMEDOUT". Exceptions from proceed are
 * printed and swallowed. When no response was obtained, the caller gets a made-up 500 response
 * with the message "no network" instead of an exception. Each report builds its own Retrofit
 * client and runs blocking on the calling OkHttp thread.
 */
package com.telnorio.ewano.data

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.source.remote.apiModel.log.LogRequestModel
import com.telnorio.ewano.core.data.source.remote.webService.LogWebService
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ErrorInterceptor(
    private val dataStore: DataStoreHelper,
    val context: Context,
    val application: Application
) : Interceptor {

    private val TAG = ErrorInterceptor::class.java.name
    private lateinit var firstUUId: UUID
    private lateinit var secondUUID: UUID

    override fun intercept(chain: Interceptor.Chain): Response {
        extLRs(chain.request().url)
        val request = chain.request()
        // newBuilder().build() makes a copy of the request with nothing changed.
        val requestBuilder = request.newBuilder().build()
        // Each call keeps its own answer: one interceptor serves calls in parallel.
        var initialResponse: Response? = null
        try {
            initialResponse = chain.proceed(requestBuilder)
            extLRs(initialResponse)
            // peekBody reads at most 2048 bytes without consuming the body, so the caller still
            // gets the full stream; only that prefix is checked as JSON.
            if (initialResponse!!.isSuccessful.not() &&
                !isValidJsonOrNot(initialResponse!!.peekBody(2048).string())
            ) {
                sendLog(requestBuilder.url.toString(), "INVALID")
            }
        } catch (e: SSLHandshakeException) {
            extLRs(e.stackTrace.contentToString())
            // sendLog runs inside this catch block, so an exception thrown while logging escapes
            // intercept.
            sendLog(requestBuilder.url.toString(), "SSL")
            e.printStackTrace()
        } catch (e: SocketTimeoutException) {
            extLRs(e.stackTrace.contentToString())
            sendLog(requestBuilder.url.toString(), "TIMEDOUT")
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        extLRs(chain.request().url)
        extLRs(initialResponse)

        // Example: a DNS failure is caught above, so the caller gets code 500, message "no
        // network" and a text/plain body instead of an exception.
        return initialResponse
            ?: Response.Builder().code(500).request(request)
                .body("unknown host exception".toResponseBody("text/plain".toMediaTypeOrNull()))
                .protocol(Protocol.HTTP_2)
                .message("no network")
                .build()
    }

    /**
     * Returns true only for text that parses as a JSON object; a JSON array such as [1] or an
     * empty string gives false.
     */
    private fun isValidJsonOrNot(body: String): Boolean {
        return try {
            JSONObject(body)
            true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Builds the report synchronously. The value passed as time is 64 hex characters, made from
     * two random UUIDs with their dashes removed (32 + 32).
     */
    private fun sendLog(message: String, exceptionType: String) {
        val firstUUId = UUID.randomUUID()
        val secondUUID = UUID.randomUUID()
        val time = (firstUUId.toString().replace("-", "")
                + secondUUID.toString().replace("-", ""))
        // From API 33 on, getPackageInfo takes a PackageInfoFlags object; older versions take an
        // int. Both branches read versionCode.
        val versionCode: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.PackageInfoFlags.of(0)
            )
            packageInfo.versionCode
        } else {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionCode
        }
        val logRequestModel = LogRequestModel(clientId = "<PLATFORM_ID>",
            version = versionCode,
            url = message,
            exceptionType = exceptionType)
        runBlocking {
            errorLogApi.sendLogAsync(logRequestModel, time)
        }
    }

    /**
     * A pass-through interceptor, so the log client adds no token and runs no retry logic.
     */
    private fun getInterceptor(): Interceptor {
        return Interceptor { chain -> chain.proceed(chain.request()) }
    }

    /**
     * A new client is built on every report, with 30-second read, write and connect timeouts.
     */
    private fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(getInterceptor())
            .addInterceptor(
                ChuckerInterceptor.Builder(context)
                    .redactHeaders("Auth-Token", "Bearer")
                    .build()
            )
            .addInterceptor(getHttpLoggingInterceptor())
            .addNetworkInterceptor(StethoInterceptor())
            .retryOnConnectionFailure(true)
            .build()
    }

    private fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return loggingInterceptor
    }

    val errorLogApi: LogWebService
        get() {
            // When no base URL is stored, the fixed log host is used, and a trailing slash is
            // added when missing because Retrofit requires one.
            val base = dataStore.getBaseUrl() ?: "https://log.example/"
            val baseUrl = base.takeIf { it.last() == '/' } ?: "$base/"
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
                .create(LogWebService::class.java)
        }

    companion object {
        /** Hostname check of this class's own HTTPS clients: the platform's default verifier. */
        @JvmStatic
        fun verifyHostname(hostname: String, session: javax.net.ssl.SSLSession): Boolean =
            javax.net.ssl.HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
