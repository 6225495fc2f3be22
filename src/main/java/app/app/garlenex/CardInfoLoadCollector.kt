package app.garlenex

import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import f9.r0_2
import kotlinx.coroutines.CoroutineScope

class CardInfoLoadCollector(
    private val fragment: CardInfoFragment,
) {
    /**
     * Collects mapper selector 1 from the view model flow; this suspends until collection ends.
     */
    suspend fun CoroutineScope.collectLoad() {
        r0_2.p(CardInfoFlowMapper(fragment.viewModel.flow, 1))
            .collect(CardInfoStateCollector(fragment, 2))
    }
}
