/*
 * Collects selectedBank from the view model and shows each non-null bank card it emits.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment

class CardTransferLoadJob(private val fragment: CardTransferFragment) {

    suspend fun run() {
        val flow = fragment.viewModel.selectedBank
        flow.collect(CardTransferFragmentCollector(fragment, 2))
    }
}
