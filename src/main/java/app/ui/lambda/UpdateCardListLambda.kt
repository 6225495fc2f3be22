/*
 * Sends the given destination card list through the view model's mutableEvents, suspending until
 * emit returns.
 */
package app.ui.lambda

import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragmentVM

internal suspend fun UpdateCardListLambda(viewModel: CardManagementDestinationsFragmentVM, cards: List<DestinationCardEntity>) {
    viewModel.mutableEvents.emit(cards)
}
