/*
 * Suspends to emit a response state into the card transfer view model's refreshEvents.
 */
package app.cardtransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM

suspend fun emitStateToFlowCoroutine(viewModel: CardTransferFragmentVM, state: ResponseState<*>) {
    viewModel.refreshEvents.emit(state)
}
