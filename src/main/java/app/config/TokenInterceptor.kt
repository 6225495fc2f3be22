package app.config

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.data.AuthenticationInterceptorRefreshToken
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/*
    An interceptor is a powerful mechanism that can monitor, rewrite, and retry calls
    you insert an interceptor by adding an interceptor to chain
   */

class TokenInterceptor(
    private val parent: Any,
    private val kind: Int,
) : Interceptor {
    companion object {
        const val INTERCEPTOR_DATA_STORE: Int = 0
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        when (kind) {
            INTERCEPTOR_DATA_STORE -> {
                // The cast fails with ClassCastException unless parent is a DataStoreHelper.
                val dataStoreHelper = parent as DataStoreHelper
                dataStoreHelper.getToken()
                // A null token still sends the header, as "Bearer " with an empty value.
                val token: String? = dataStoreHelper.getToken()
                val request: Request = chain.request()
                    .newBuilder()
                    .header("Authorization", "Bearer ${token ?: ""}")
                    .build()
                // Only the Authorization header is replaced; the rest of the original request is
                // kept.
                chain.proceed(request)
            }
            else -> {
                // Every kind other than zero is routed here, so parent must then be an
                // AuthenticationInterceptorRefreshToken or the cast throws.
                (parent as AuthenticationInterceptorRefreshToken).proceedWithToken(chain)
            }
        }
}
