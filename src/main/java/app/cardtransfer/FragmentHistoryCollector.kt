/*
 * Collects the view model's combinedInputs and forwards each emitted value to onHistoryLoaded.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment

suspend fun fragmentHistoryCollector(fragment: CardTransferFragment) {
    fragment.viewModel.combinedInputs.collect { o -> fragment.onHistoryLoaded(o) }
}
