/*
 * Forwards one response state to the view model's shebaFlow, suspending while that emit suspends.
 */
package app.cardtransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM

suspend fun emitStateCoroutine(viewModel: CardTransferPDPFragmentVM, state: ResponseState<*>) {
    viewModel.shebaFlow.emit(state)
}
