/*
 * Sends each PDP state value to a PdpStateCollector, and suspends the caller while collection
 * runs.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment

internal suspend fun collectPdpState(fragment: CardTransferPDPFragment) {
    fragment.pdpViewModel.pdpState.flow.collect(PdpStateCollector(fragment, 6))
}
