/*
 * Collects the fragment's view model flow through a mapper keyed 1 and passes each change to a
 * state collector.
 */
package app.garlenex

import kotlinx.coroutines.flow.distinctUntilChanged
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import kotlinx.coroutines.CoroutineScope

class CardInfoLoadCollector(
    private val fragment: CardInfoFragment,
) {
    suspend fun CoroutineScope.collectLoad() {
        // Here the mapper gets key 1 and the state collector gets key 2.
        CardInfoFlowMapper(fragment.viewModel.flow, 1).distinctUntilChanged()
            .collect(CardInfoStateCollector(fragment, 2))
    }
}
