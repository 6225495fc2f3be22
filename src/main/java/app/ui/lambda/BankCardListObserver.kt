/*
 * Collects the view model's state flow with DestinationCardsCollector in response-state mode until
 * the collection ends.
 */
package app.ui.lambda

import com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragment

class BankCardListObserver(private val fragment: CardManagementDestinationsFragment) {

    suspend fun invoke() {
        fragment.viewModel.state.collect(DestinationCardsCollector(fragment, 1))
    }
}
