package app.garlenex

import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import f9.r0_2
import kotlinx.coroutines.CoroutineScope

class CardInfoRefreshCollector(
    private val fragment: CardInfoFragment,
) {
    /**
     * Collects mapper selector 4; mapper and state collector both use code 4.
     */
    suspend fun CoroutineScope.collectRefresh() {
        r0_2.p(CardInfoFlowMapper(fragment.viewModel.flow, 4))
            .collect(CardInfoStateCollector(fragment, 4))
    }
}
