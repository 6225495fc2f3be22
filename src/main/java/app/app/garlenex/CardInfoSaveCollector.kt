package app.garlenex

import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import f9.r0_2
import kotlinx.coroutines.CoroutineScope

class CardInfoSaveCollector(
    private val fragment: CardInfoFragment,
) {
    /**
     * Selector 2 goes to CardInfoSaveResultCollector instead of CardInfoStateCollector, unlike the
     * other collectors.
     */
    suspend fun CoroutineScope.collectSave() {
        r0_2.p(CardInfoFlowMapper(fragment.viewModel.flow, 2))
            .collect(CardInfoSaveResultCollector(fragment))
    }
}
