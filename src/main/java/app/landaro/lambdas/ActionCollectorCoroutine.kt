/*
 * Collects the view model's cards flow into a kind 0 CardActionStateCollector, so each emitted
 * state drives the fragment's success, loading or error handling.
 */
package app.landaro.lambdas

import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragment
import kotlinx.coroutines.CoroutineScope

internal class ActionCollectorCoroutine(
    private val fragment: CardManagementHubsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.viewModel.cards.collect(CardActionStateCollector(fragment, 0))
    }
}
