/*
 * Collects the view model's uiState through mapToFlow with a CardInfoFlowMapper of kind 6 and
 * hands each mapped value to a CardInfoStateCollector of the same kind; invoke returns only when
 * collect returns.
 */
package app.garlenex

import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import kotlinx.coroutines.CoroutineScope
import dialog.mapToFlow

internal class LoadBankCardsLambda(
    private val fragment: CardInfoFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = fragment.viewModel.uiState
        val mappedFlow = mapToFlow(
            CardInfoFlowMapper(stateFlow, 6)
        )
        val collector = CardInfoStateCollector(fragment, 6)
        mappedFlow.collect(collector)
    }
}
