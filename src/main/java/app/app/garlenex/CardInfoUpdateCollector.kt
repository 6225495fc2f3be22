package app.garlenex

import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import f9.r0_2
import kotlinx.coroutines.CoroutineScope

class CardInfoUpdateCollector(
    private val fragment: CardInfoFragment,
) {
    /**
     * Collects mapper selector 5; mapper and state collector both use code 5.
     */
    suspend fun CoroutineScope.collectUpdate() {
        r0_2.p(CardInfoFlowMapper(fragment.viewModel.flow, 5))
            .collect(CardInfoStateCollector(fragment, 5))
    }
}
