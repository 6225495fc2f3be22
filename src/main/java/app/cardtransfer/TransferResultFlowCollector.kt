/*
 * Sends each transfer result to a CardTransferFragmentCollector, and suspends the caller while
 * collection runs.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment

internal suspend fun collectTransferResult(fragment: CardTransferFragment) {
    fragment.viewModel.transferResult.collect(CardTransferFragmentCollector(fragment, 5))
}
