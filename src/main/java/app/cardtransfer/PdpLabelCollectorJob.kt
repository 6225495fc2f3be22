/*
 * Collects the view model's otpEventsFlow, passing each value to a PdpStateCollector of kind 3.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment

class PdpLabelCollectorJob(private val fragment: CardTransferPDPFragment) {

    suspend fun run() {
        val flow = fragment.viewModel.otpEventsFlow
        flow.collect(PdpStateCollector(fragment, 3))
    }
}
