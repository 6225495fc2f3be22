package app.belbero

import com.telnorio.ewano.core.data.ResponseState

/**
 * What the card issuance request reports to the reissue screen (CreditStateCollector case 0):
 * loading, success with the issue tracking code, or an error message.
 */
sealed class RequestState {
    object Loading : RequestState()

    data class Success(val trackingCode: String) : RequestState()

    data class Error(val message: String) : RequestState()
}

/** The card issuance result that carries the issue tracking code. */
data class IssuanceTrackingEntity(val issueTrackingCode: String? = null)

/** The message of an error state: its exception's error message, if any. */
val ResponseState.Error<*>.responseMessage: String?
    get() = localException?.errorMessage

/** The text shown for an error: its message, or empty when it has none. */
fun mapError(message: String?): String = message.orEmpty()
