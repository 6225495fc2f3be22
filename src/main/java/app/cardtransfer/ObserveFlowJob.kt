package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment

class ObserveFlowJob(private val fragment: CardTransferFragment) {
    suspend fun execute() {
        // The number 9 selects which behaviour CardTransferFragmentCollector applies to each navigation
        // event.
        fragment.viewModel.navigationEvents.collect(CardTransferFragmentCollector(fragment, 9))
    }
}
