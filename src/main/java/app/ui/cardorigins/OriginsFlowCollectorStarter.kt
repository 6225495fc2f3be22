/*
 * Collects the view model's updateOriginsState flow with the origin-update variant of
 * OriginsMessageCollector; start suspends for as long as collection runs.
 */
package app.ui.cardorigins

import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragment

class OriginsFlowCollectorStarter(
    private val fragment: CardManagementOriginsFragment,
) {
    suspend fun start() {
        fragment.viewModel.updateOriginsState.collect(OriginsMessageCollector(fragment, 0))
    }
}
