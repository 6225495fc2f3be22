/*
 * Collects the view model flow, mapped with key 4, into a state collector that is also given 4.
 */
package app.garlenex

import kotlinx.coroutines.flow.distinctUntilChanged
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import kotlinx.coroutines.CoroutineScope

class CardInfoRefreshCollector(
    private val fragment: CardInfoFragment,
) {
    /**
     * As a CoroutineScope extension, this can only be called with a scope as its receiver.
     */
    suspend fun CoroutineScope.collectRefresh() {
        CardInfoFlowMapper(fragment.viewModel.flow, 4).distinctUntilChanged()
            .collect(CardInfoStateCollector(fragment, 4))
    }
}
