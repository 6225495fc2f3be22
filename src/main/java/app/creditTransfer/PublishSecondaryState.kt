package app.creditTransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferVM

/**
 * Forwards a secondary response state to the view model.
 */
suspend fun PublishSecondaryState(viewModel: CreditTransferVM, state: ResponseState<*>) {
    // Published on the close event, not the submit state.
    viewModel.mutableCloseEvent.value = state
}
