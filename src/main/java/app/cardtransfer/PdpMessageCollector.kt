/*
 * Forwards each value from the PDP view model's messageFlow to onMessageLoaded.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment

suspend fun pdpMessageCollector(pdp: CardTransferPDPFragment) {
    pdp.viewModel.messageFlow.collect { e -> pdp.onMessageLoaded(e) }
}
