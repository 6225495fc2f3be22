/*
 * Feeds the view model's cardsState into an OriginsStateCollector, tied to the fragment's view
 * lifecycle rather than the fragment's own.
 */
package app.ui.cardorigins

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragment

class OriginsLoadingStarter(
    private val fragment: CardManagementOriginsFragment,
) {
    suspend fun start() {
        // Collection runs while the view is at least STARTED and is cancelled below it. It
        // restarts with a fresh collector each time the view returns to STARTED.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.cardsState.collect(OriginsStateCollector(fragment))
        }
    }
}
