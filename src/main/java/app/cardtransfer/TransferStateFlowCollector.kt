/*
 * Sends each transfer state value to a CardTransferFragmentCollector, and suspends the caller
 * while collection runs.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment

internal suspend fun collectTransferState(fragment: CardTransferFragment) {
    fragment.viewModel.transferState.collect(CardTransferFragmentCollector(fragment, 3))
}
