package app.garlenex

import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import f9.r0_2
import kotlinx.coroutines.CoroutineScope

class CardInfoDeleteCollector(
    private val fragment: CardInfoFragment,
) {
    /**
     * Collects mapper selector 3; the state collector gets the same code 3.
     */
    suspend fun CoroutineScope.collectDelete() {
        r0_2.p(CardInfoFlowMapper(fragment.viewModel.flow, 3))
            .collect(CardInfoStateCollector(fragment, 3))
    }
}
