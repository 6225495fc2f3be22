/*
 * Forwards each value from the PDP view model's queryFlow to onQueryResult.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment

suspend fun pdpQueryCollector(pdp: CardTransferPDPFragment) {
    pdp.viewModel.queryFlow.collect { e -> pdp.onQueryResult(e) }
}
