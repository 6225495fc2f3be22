/*
 * Collects the view model's transfer events only while the fragment is at least started, and
 * restarts collection each time it starts again.
 */
package app.cardtransfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment

internal suspend fun launchFragmentFlow2(fragment: CardTransferFragment) {
    fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.transferEvents.collect(CardTransferFragmentCollector(fragment, 4))
    }
}
