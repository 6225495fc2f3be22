/*
 * Collects the view model's toastEventsFlow and resets the card transfer form whenever it emits
 * true.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment

class CardTransferCollectJob(private val fragment: CardTransferFragment) {

    suspend fun run() {
        val flow = fragment.viewModel.toastEventsFlow
        flow.collect(CardTransferFragmentCollector(fragment, 1))
    }
}
