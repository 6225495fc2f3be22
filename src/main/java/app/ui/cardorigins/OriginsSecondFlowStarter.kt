/*
 * Collects submitOriginRequestState with the submission variant (kind 1) of
 * OriginsMessageCollector; start suspends while the flow is collected.
 */
package app.ui.cardorigins

import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragment

class OriginsSecondFlowStarter(
    private val fragment: CardManagementOriginsFragment,
) {
    suspend fun start() {
        fragment.viewModel.submitOriginRequestState.collect(OriginsMessageCollector(fragment, 1))
    }
}
