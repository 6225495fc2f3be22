/*
 * Loads stored destination cards and, via DestinationCardCollector case 0, appends cardEntity,
 * saves them and updates the profile.
 */
package cardmanagement

import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragmentVM

suspend fun collectDestinationCards(
    viewModel: CardManagementAddUpdateFragmentVM,
    cards: ArrayList<DestinationCardEntity>,
    cardEntity: DestinationCardEntity,
) {
    // The collector adds into cards itself, so the caller's list holds what was saved.
    viewModel.profileDestinationBankCardUseCase.destinationBankCardList
        .collect(
            DestinationCardCollector(
                cards,
                cardEntity,
                viewModel,
                0
            )
        )
}
