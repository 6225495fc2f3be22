/*
 * Collects the view model flow, mapped with key 5, into a state collector that is also given 5.
 */
package app.garlenex

import kotlinx.coroutines.flow.distinctUntilChanged
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import kotlinx.coroutines.CoroutineScope

class CardInfoUpdateCollector(
    private val fragment: CardInfoFragment,
) {
    suspend fun CoroutineScope.collectUpdate() {
        // Repeated equal values never reach the collector, so an unchanged state is not handled
        // twice.
        CardInfoFlowMapper(fragment.viewModel.flow, 5).distinctUntilChanged()
            .collect(CardInfoStateCollector(fragment, 5))
    }
}
