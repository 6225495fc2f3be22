/*
 * Bridges a WebView page's JavaScript to the native screen. Each @JavascriptInterface method logs
 * and passes its arguments to the JavaScriptInterfaceListener given at construction. getEwanoToken
 * is the only one that returns data: it blocks while getTokenAndRefreshToken sends the stored
 * refresh token to RefreshTokenApi, saves the returned pair in SharedPref and gives it back as
 * JSON. A new Retrofit service and OkHttpClient are built on every refresh, from sp.baseUrl and
 * sp.token.
 */
package com.sky.apps.jsInterfaces

import android.util.Log
import android.webkit.JavascriptInterface
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.readystatesoftware.chuck.ChuckInterceptor
import com.sky.apps.application.App
import com.sky.apps.data.apiDataModel.base.BaseResponse
import com.sky.apps.data.apiDataModel.loginProfile.LoginRes
import com.sky.apps.data.source.local.SharedPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import unnamed.RefreshTokenApi

class FruitMarketJsInterface constructor(
    val sp: SharedPref,
    val listener: JavaScriptInterfaceListener
) {

    private val TAG = "FruitMarketJsInterface"

    /**
     * Callbacks the hosting screen implements; the bridge methods below pass their arguments
     * straight through without checking them.
     */
    interface JavaScriptInterfaceListener {
        fun payBill(amount: String, orderId: String)
        fun requestForLocationPermission()
        fun mapViewState(isMapViewOn: Boolean)
        fun onTokenRefreshed(refreshToken: String, accessToken: String)
        fun bamazoodCallSupport(tel: String)

        fun onWebAppReady()
    }

    /**
     * WebView calls bridge methods on its own background thread, not the main thread, so listener
     * code that touches views has to switch threads itself.
     */
    @JavascriptInterface
    fun payBillByEwano(amount: String, orderId: String) {
        Log.d(TAG, "payBillByEwano: ")
        listener.payBill(amount, orderId)
    }

    @JavascriptInterface
    fun requestForLocationPermission() {
        Log.d(TAG, "requestForLocationPermission: ")
        listener.requestForLocationPermission()
    }


    @JavascriptInterface
    fun mapViewState(isMapViewOn: Boolean) {
        Log.i(TAG, "isMapViewOn: ")
        listener.mapViewState(isMapViewOn)
    }

    @JavascriptInterface
    fun loginToApplication(mobileNumber: String, token: String, refreshToken: String) {
        Log.d(TAG, "loginToApplication: ")
    }

    @JavascriptInterface
    fun onTokenRefreshed(token: String, refreshToken: String) {
        Log.d(TAG, "onTokenRefreshed: ")
        listener.onTokenRefreshed(token, refreshToken)
    }

    @JavascriptInterface
    fun bamazoodCallSupport(tel: String) {
        Log.d(TAG, "bamazoodCallSupport: ")
        listener.bamazoodCallSupport(tel)
    }

    @JavascriptInterface
    fun onWebAppReady() {
        listener.onWebAppReady()
    }


    /**
     * Returns a JSON object string with the keys token and refreshToken. Both are empty strings
     * when the refresh fails or the response has no data. runBlocking holds the WebView's bridge
     * thread until the request finishes, up to the 30-second timeouts.
     */
    @JavascriptInterface
    fun getEwanoToken(): String {
        Log.d(TAG, "getEwanoToken: ")
        val obj = JSONObject()
        // The list always has exactly two entries, because it is created with two slots and only
        // ever set, so indexing [0] and [1] cannot go out of range.
        runBlocking { val strings: List<String> = getTokenAndRefreshToken()
            obj.put("token", strings[0])
            obj.put("refreshToken", strings[1])

        }
        Log.i(TAG, "getEwanoToken: token received")
        return obj.toString()


    }




    suspend fun getTokenAndRefreshToken(): List<String> {
        Log.d(TAG, "getTokenAndRefreshToken: ")
        // Slot 0 holds the access token and slot 1 the refresh token; they start empty and are
        // filled only on success.
        val list = mutableListOf("", "")
        // Moves the synchronous execute() call onto the IO dispatcher.
        withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            // Only IOException, such as a network failure or timeout, is caught here; any other
            // exception propagates out through getEwanoToken to the JavaScript caller.
            val result = try {
                runBlocking {
                    getRefreshTokenApi().refreshToken(
                        sp.refreshToken
                    ).execute()
                }
            } catch (e: IOException) {
                Log.e(TAG, "getTokenAndRefreshToken: request failed", e)
                null
            }
            // Only a 2xx status counts as success; for example, a 401 returned for an expired
            // refresh token takes the else branch and leaves SharedPref unchanged.
            if (result != null && result.code() in 200..299) {
                val response = result.body() as BaseResponse?
                val data = (response?.result?.data as LoginRes?)
                if (data != null) {
                    // Both values are persisted before they are returned, so the next refresh
                    // sends the newly issued refresh token.
                    sp.token = data.token
                    sp.refreshToken = data.refreshToken
                    list.set(0,data.token)
                    list.set(1,data.refreshToken)
                }
                else {
                    list.set(0,"")
                    list.set(1,"")

                }
            } else {
                list.set(0,"")
                list.set(1,"")
            }
        }
        return list


    }

    private fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
        Log.d(TAG, "getHttpLoggingInterceptor: ")
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.NONE)

        return logging
    }

    /**
     * Reads sp.token each time a request is sent, so the header carries whatever token is stored
     * at that moment; for the refresh call that is still the old access token.
     */
    private fun getInterceptor(): Interceptor {
        Log.d(TAG, "getInterceptor: ")
        return Interceptor { chain ->
            val original: Request = chain.request()
            var request: Request.Builder
            request = original.newBuilder()
            request.addHeader("Authorization", "Bearer " + sp.token)
            val newRequest: Request = request.build()
            chain.proceed(newRequest)
        }

    }

    private fun getOkHttpClient(): OkHttpClient {
        Log.d(TAG, "getOkHttpClient: ")
        val url: URL
        url = URL("https://www.carrier.example")
        val host = url.host
        val urlConnection: HttpsURLConnection =
            url.openConnection() as HttpsURLConnection
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        // 2 * 1024 * 1024 = 2,097,152 bytes of HTTP disk cache in the app's cache directory.
        val cacheSize = 2 * 1024 * 1024
        val cache = Cache(
            App.getInstance().cacheDir,
            cacheSize.toLong()
        )
        builder.cache(cache)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.connectTimeout(30, TimeUnit.SECONDS)
        // Application interceptors run in the order they are added, so Chuck and the logging
        // interceptor see the request before the Authorization header is added; the Stetho network
        // interceptor sees the final request with it.
        builder.addInterceptor(ChuckInterceptor(App.getInstance()))
        builder.addInterceptor(getHttpLoggingInterceptor())
        builder.addInterceptor(getInterceptor())
        builder.addNetworkInterceptor(StethoInterceptor())
        builder.retryOnConnectionFailure(true)


        return builder.build()
    }


    /**
     * refresh token
     */
    internal fun getRefreshTokenApi(): RefreshTokenApi {
        Log.d(TAG, "getRefreshTokenApi: ")

        var baseUrl = sp.baseUrl
        // Retrofit requires a base URL that ends in '/', so "api/v1" becomes "api/v1/". sp.baseUrl
        // must not be empty, or last() throws.
        if (baseUrl.last() != '/') {
            baseUrl = "$baseUrl/"
        }
        val builder: Retrofit.Builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        builder.client(getOkHttpClient())
        val gsonBuilder: GsonBuilder = GsonBuilder()
        // Makes Gson write null fields into request bodies instead of leaving them out.
        gsonBuilder.serializeNulls()
        val gson: Gson = gsonBuilder.create()
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        val retrofit: Retrofit = builder.build()
        return retrofit.create(RefreshTokenApi::class.java)
    }
}
