/*
 * Collects the view model's dialog flow with kind 2, which takes CardActionStateCollector's else
 * branch: on success it reloads the cards, then shows a message.
 */
package app.landaro.lambdas

import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragment
import kotlinx.coroutines.CoroutineScope

internal class SubmitCollectorCoroutine(
    private val fragment: CardManagementHubsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.viewModel.dialog.collect(CardActionStateCollector(fragment, 2))
    }
}
