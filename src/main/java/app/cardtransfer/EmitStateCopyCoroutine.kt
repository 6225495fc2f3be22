/*
 * Suspends to emit the given response state into the view model's shebaFlow unchanged.
 */
package app.cardtransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM

suspend fun emitStateCopyCoroutine(viewModel: CardTransferPDPFragmentVM, state: ResponseState<*>) {
    viewModel.shebaFlow.emit(state)
}
