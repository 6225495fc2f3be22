/*
 * Collects transferResultFlow and passes each result to onTransferResult until the collecting
 * coroutine is cancelled.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment

suspend fun fragmentAccountCollector(fragment: CardTransferFragment) {
    fragment.viewModel.transferResultFlow.collect { e -> fragment.onTransferResult(e) }
}
