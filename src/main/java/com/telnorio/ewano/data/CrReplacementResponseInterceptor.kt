/*
 * Rewrites each response body, replacing every literal "<CR>" marker with a newline and keeping
 * the original content type. The body is read fully into memory with string(), which consumes it,
 * so a new body has to be attached to a rebuilt response. An IOException is rethrown, any other
 * exception returns the original response, and a response with no body passes through unchanged.
 */
package com.telnorio.ewano.data

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class CrReplacementResponseInterceptor : Interceptor {

    private val TAG = "CrReplacementResponseInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return try {
            getNewresponseBody(response)
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            response
        }
    }

    @Throws(IOException::class)
    private fun getNewresponseBody(response: Response): Response {
        synchronized(Any()) {

            extLRs(response)
            val responseBody = response.body

            responseBody?.apply {
                val bodyString = string() ?: ""
                val string = bodyString.replace("<CR>", "\n")
                val body = string.toResponseBody(contentType())

                extLRs(body)
                return response.newBuilder()
                    .body(body)
                    .build()
            }
        }

        return response
    }
}
