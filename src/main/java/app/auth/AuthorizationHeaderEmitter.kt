/*
 * Flow collector that, on each emitted token, writes into requestRef a copy of request with an
 * Authorization Bearer header.
 */
package app.auth

import com.telnorio.ewano.data.AuthenticationInterceptorRefreshToken
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class AuthorizationHeaderEmitter(
    private val interceptor: AuthenticationInterceptorRefreshToken,
    private val requestRef: Ref.ObjectRef<okhttp3.Request>,
    private val request: okhttp3.Request
) : FlowCollector<String?> {

    override suspend fun emit(token: String?) {
        // OkHttp's header() replaces any existing Authorization value instead of adding a second
        // one.
        requestRef.element = request.newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
    }
}
