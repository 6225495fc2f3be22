/*
 * Passes changes from the view model flow, mapped with key 2, to a collector that handles save
 * results.
 */
package app.garlenex

import kotlinx.coroutines.flow.distinctUntilChanged
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import kotlinx.coroutines.CoroutineScope

class CardInfoSaveCollector(
    private val fragment: CardInfoFragment,
) {
    suspend fun CoroutineScope.collectSave() {
        // Unlike the other card info collectors, this one uses CardInfoSaveResultCollector rather
        // than the state collector.
        CardInfoFlowMapper(fragment.viewModel.flow, 2).distinctUntilChanged()
            .collect(CardInfoSaveResultCollector(fragment))
    }
}
