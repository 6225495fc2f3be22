/*
 * Checks a transfer deep link before streaming the source card inquiry into the given collector.
 * The link must begin with the expected prefix, and the text between its first and any second '='
 * must be exactly 'true'. Each failed check emits one error state and returns, so the repository
 * is queried only when both checks pass.
 */
package app.hub.transfer

import app.garlenex.DispatchingCollector
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.usecase.hub.HubUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

final class TransferFromHubLambda(
    private val deepLink: String,
    private val useCase: HubUseCaseImpl,
    private val sourceCardNumber: String,
) : suspend (FlowCollector<ResponseState<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseState<*>>) {
        if (!deepLink.startsWith("ewano://transfer.from.hub/")) {
            collector.emit(
                ResponseState.Error<Nothing>(
                    LocalException(),
                ),
            )
            return
        }
        // 'a=true' passes, and 'a=true=b' passes too because only the second piece is read; a link
        // with no '=' gives null and fails.
        val otpValidated = deepLink.split("=").getOrNull(1) == "true"
        if (!otpValidated) {
            collector.emit(
                ResponseState.Error<Nothing>(
                    LocalException(
                        errorMessage = useCase.context.getString(R.string.invalid_otp),
                    ),
                ),
            )
            return
        }
        useCase.hubRepository.inquirySourceCard(sourceCardNumber).collect(DispatchingCollector(@Suppress("UNCHECKED_CAST") (collector as FlowCollector<Any?>), 1))
    }
}
