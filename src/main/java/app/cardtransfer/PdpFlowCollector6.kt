/*
 * Sends each pdpSideState2 value to a PdpStateCollector, and suspends the caller while collection
 * runs.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment

internal suspend fun collectPdpFlow6(fragment: CardTransferPDPFragment) {
    fragment.pdpViewModel.pdpSideState2.flow.collect(PdpStateCollector(fragment, 10))
}
