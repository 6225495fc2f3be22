/*
 * Passes each request down the chain unchanged and returns the response it gets back.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ProceedInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        return chain.proceed(request)
    }
    }
