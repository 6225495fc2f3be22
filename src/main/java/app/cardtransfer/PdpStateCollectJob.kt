/*
 * Collects the view model's dialogEventsFlow, passing each value to a PdpStateCollector of kind 5.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment

class PdpStateCollectJob(private val fragment: CardTransferPDPFragment) {

    suspend fun run() {
        val flow = fragment.viewModel.dialogEventsFlow
        flow.collect(PdpStateCollector(fragment, 5))
    }
}
