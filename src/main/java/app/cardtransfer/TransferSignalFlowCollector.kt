/*
 * Sends each transfer signal to a CardTransferFragmentCollector, and suspends the caller while
 * collection runs.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment

internal suspend fun collectTransferSignal(fragment: CardTransferFragment) {
    fragment.viewModel.transferSignal.flow.collect(CardTransferFragmentCollector(fragment, 0))
}
