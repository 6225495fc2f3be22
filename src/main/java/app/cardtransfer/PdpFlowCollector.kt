/*
 * Forwards each value from the PDP view model's eventFlow to onFlowEvent.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment

suspend fun pdpFlowCollector(pdp: CardTransferPDPFragment) {
    pdp.viewModel.eventFlow.collect { e -> pdp.onFlowEvent(e) }
}
