/*
 * Collects the view model's navigation flow into a kind 1 CardActionStateCollector, which on
 * success saves the returned id as currentDeepLink and opens the returned URL.
 */
package app.landaro.lambdas

import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragment
import kotlinx.coroutines.CoroutineScope

internal class AddCardCollectorCoroutine(
    private val fragment: CardManagementHubsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.viewModel.navigation.collect(CardActionStateCollector(fragment, 1))
    }
}
