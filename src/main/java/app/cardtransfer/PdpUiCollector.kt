/*
 * Forwards each value from the PDP view model's uiFlow to onUiEvent.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment

suspend fun pdpUiCollector(pdp: CardTransferPDPFragment) {
    pdp.viewModel.uiFlow.collect { e -> pdp.onUiEvent(e) }
}
