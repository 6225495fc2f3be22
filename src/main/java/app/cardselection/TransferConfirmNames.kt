package app.cardselection

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.ui.bottom_sheet.TransferConfirmationBottomSheetVM
import java.security.MessageDigest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.last
import com.telnorio.ewano.core.IO_EXCEPTION
import com.telnorio.ewano.core.UNKNOWN_HOST_EXCEPTION

// What the card transfer sheet's confirm action (CardTransferConfirmAction) calls and reads.

/** The verify code sent with an entered code: nothing in the tree shows its derivation (a guess). */
object TransferKey {
    /** SHA-256 of the text followed by the payment id, in lower-case hex. */
    fun hexo(text: String, paymentId: String): String =
        MessageDigest.getInstance("SHA-256").digest((text + paymentId).toByteArray()).joinToString("") { "%02x".format(it) }
}

/** One confirm request's outcome. */
sealed class NetworkResult<out T> {
    class Success<T>(val data: T) : NetworkResult<T>()

    /** The server refused: its HTTP code and message; [data] holds a refusal's title and description when it has them. */
    class Error(val code: Int, val error: String?, val data: Reason? = null) : NetworkResult<Nothing>()

    /** The request failed without an answer. */
    class Failure(val errorString: String?) : NetworkResult<Nothing>()

    /** No connection (unknown host or an I/O failure). */
    class NetworkError(val errorString: String?) : NetworkResult<Nothing>()

    class Reason(val title: String?, val description: String?)
}

/**
 * A request's last state as a NetworkResult: local codes 2 and 3 (unknown host, I/O) are network
 * errors, 1 another failure, any other code the server's answer (BaseRepository.errorMapper).
 */
fun <T> ResponseState<T>.toNetworkResult(): NetworkResult<ResponseState<T>> {
    if (this is ResponseState.Success) return NetworkResult.Success(this)
    val exception = localException ?: LocalException()
    return when (exception.httpCode) {
        UNKNOWN_HOST_EXCEPTION, IO_EXCEPTION -> NetworkResult.NetworkError(exception.errorMessage)
        1, -1 -> NetworkResult.Failure(exception.errorMessage)
        else -> NetworkResult.Error(exception.httpCode, exception.errorMessage)
    }
}

/** What the confirm action tells the sheet: a dialog text, a message, or going back with the confirmed payment. */
sealed class TransferConfirmEvents {
    class ShowDialog(val message: String) : TransferConfirmEvents()
    class ShowMessage(val message: String?) : TransferConfirmEvents()
    class NavigateBack(val data: String) : TransferConfirmEvents()
}

suspend fun <T> MutableSharedFlow<T>.sendEvent(event: T) = emit(event)

/**
 * The transfer confirm as the action calls it: the payment whose id the action stored in the view
 * model's pinCode, confirmed with the entered code as its SMS code. The current confirm body has no
 * field for verifyCode, so it is not sent.
 */
class TransferConfirmUseCase(private val viewModel: TransferConfirmationBottomSheetVM) {
    suspend fun reclamationCardTransfer(text: String, verifyCode: String) =
        viewModel.transferByCardUseCase.confirm(viewModel.pinCode, PaymentConfirmRemoteRequest(otp = text)).last().toNetworkResult()
}

/** A transfer provider bank as the sheet names it. */
class TransferProvider(val name: String)
