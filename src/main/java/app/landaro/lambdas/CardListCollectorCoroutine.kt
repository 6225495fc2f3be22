/*
 * Collects the view model's loading flow into a CardListStateCollector, which renders the card
 * list or its empty view from each emitted ResponseState.
 */
package app.landaro.lambdas

import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragment
import kotlinx.coroutines.CoroutineScope

internal class CardListCollectorCoroutine(
    private val fragment: CardManagementHubsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.viewModel.loading.collect(CardListStateCollector(fragment))
    }
}
