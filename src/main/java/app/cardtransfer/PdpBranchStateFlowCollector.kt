/*
 * Sends each branch-state value from the PDP view model to a PdpStateCollector, and suspends while
 * collection runs.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment

internal suspend fun collectPdpBranchState(fragment: CardTransferPDPFragment) {
    fragment.pdpViewModel.pdpBranchState.collect(PdpStateCollector(fragment, 0))
}
