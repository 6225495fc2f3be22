/*
 * Collects the view model's error flow into an InquiryStateCollector, which reloads cards after a
 * successful inquiry and shows messages for errors.
 */
package app.landaro.lambdas

import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragment
import kotlinx.coroutines.CoroutineScope

internal class InquiryCollectorCoroutine(
    private val fragment: CardManagementHubsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.viewModel.error.collect(InquiryStateCollector(fragment))
    }
}
