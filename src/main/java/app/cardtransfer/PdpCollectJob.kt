/*
 * Collects the view model's transferResultFlow, passing each value to a PdpStateCollector of kind
 * 4.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment

class PdpCollectJob(private val fragment: CardTransferPDPFragment) {

    suspend fun run() {
        val flow = fragment.viewModel.transferResultFlow
        flow.collect(PdpStateCollector(fragment, 4))
    }
}
