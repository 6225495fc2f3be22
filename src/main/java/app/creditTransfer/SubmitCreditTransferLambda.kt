/*
 * Coroutine body that submits a credit transfer and sends the flow's results to
 * OtpCreditTransferCollector with 1, the counterpart of RequestOtpLambda's 0.
 */
package app.creditTransfer

import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferVM
import kotlinx.coroutines.CoroutineScope

internal class SubmitCreditTransferLambda(
    private val viewModel: OtpCreditTransferVM,
    private val requestId: String,
    private val transferRequest: TransferSubmitRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope): Unit {
        // The value held as requestId goes to the otp parameter; collect keeps this coroutine
        // suspended until the submit flow completes.
        viewModel.creditTransferUseCase.submitCreditTransfer(
            otp = requestId,
            transferSubmit = transferRequest
        ).collect(
            OtpCreditTransferCollector(
                viewModel, 1
            )
        )
    }
}
