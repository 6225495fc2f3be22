package app.creditTransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferVM

/**
 * Submits the transfer request and forwards each emitted `ResponseState` to the
 * view model.
 */
suspend fun SubmitTransfer(
    viewModel: CreditTransferVM,
    transferType: String,
    request: TransferSubmitRequest
) {
    // Suspends until the submit flow completes, forwarding every emitted state in order.
    viewModel.creditTransferUseCase.submitCreditTransfer(
        transferType,
        request
    ).collect { state -> PublishTransferState(viewModel, state as ResponseState<*>) }
}
