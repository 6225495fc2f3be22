/*
 * Collects the view model flow, mapped with key 3, into a state collector that is also given 3.
 */
package app.garlenex

import kotlinx.coroutines.flow.distinctUntilChanged
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import kotlinx.coroutines.CoroutineScope

class CardInfoDeleteCollector(
    private val fragment: CardInfoFragment,
) {
    suspend fun CoroutineScope.collectDelete() {
        // Equal back-to-back values are dropped, and this call suspends until the flow ends or is
        // cancelled.
        CardInfoFlowMapper(fragment.viewModel.flow, 3).distinctUntilChanged()
            .collect(CardInfoStateCollector(fragment, 3))
    }
}
