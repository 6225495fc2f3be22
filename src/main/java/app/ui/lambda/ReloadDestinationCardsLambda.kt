/*
 * Fetches destination bank cards and hands every emission to a DestinationCardsHandler of kind 1
 * until the flow ends.
 */
package app.ui.lambda

import com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragmentVM

internal suspend fun ReloadDestinationCardsLambda(viewModel: CardManagementDestinationsFragmentVM) {
    viewModel.bankCardCrudUseCase.getDestinationBankCards()
        .collect(DestinationCardsHandler(viewModel, 1))
}
