package app.creditTransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferVM

/**
 * Publishes a response state to the view model's submit state.
 */
suspend fun PublishTransferState(viewModel: CreditTransferVM, state: ResponseState<*>) {
    // Each state from the submit flow replaces the previous one, so observers see only the latest
    // state.
    viewModel.mutableSubmitState.value = state
}
