/*
 * Feeds the stored token flow into AuthorizationHeaderCollector, so requestRef holds request with
 * the latest token; it returns only when the flow completes.
 */
package app.auth

import com.telnorio.ewano.data.AuthenticationInterceptorRefreshToken
import kotlin.jvm.internal.Ref

suspend fun tokenHeaderCoroutine(
    interceptor: AuthenticationInterceptorRefreshToken,
    requestRef: Ref.ObjectRef<okhttp3.Request>,
    request: okhttp3.Request
) {
    interceptor.dataStore.asyncToken.collect(
        AuthorizationHeaderCollector(interceptor, requestRef, request)
    )
}
