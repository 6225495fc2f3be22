/*
 * Checks a redirect URL under the app's vellarel prefix, emitting Success when it contains
 * verified=true and otherwise an Error that carries the URL as data.
 */
package app.vellarel

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.flow.FlowCollector

class VerifyRedirectLambda(
    private val url: String
) {
    suspend operator fun invoke(
        downstream: FlowCollector<ResponseState<String?>>
    ) {
        // Only the direct debit redirect is handled; any other URL emits nothing
        if (url.startsWith("walletapp://app.example/vellarel/")) {
            // This is a substring match, so the flag counts wherever it appears in the URL.
            if (url.contains("verified=true"))
                downstream.emit(ResponseState.Success())
            else
                downstream.emit(
                    ResponseState.Error(
                        localException = LocalException(),
                        data = url
                    )
                )
        }
    }
}
