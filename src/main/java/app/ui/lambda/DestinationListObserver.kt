/*
 * Feeds the view model's events flow into DestinationCardsCollector in list mode, refreshing the
 * fragment's cards on each emission.
 */
package app.ui.lambda

import com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragment

class DestinationListObserver(private val fragment: CardManagementDestinationsFragment) {

    suspend fun invoke() {
        fragment.viewModel.events.collect(DestinationCardsCollector(fragment, 0))
    }
}
