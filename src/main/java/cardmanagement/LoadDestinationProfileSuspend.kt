package cardmanagement

import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.core.domain.profile.getProfileFromLocalFlow
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragmentVM

/**
 * Reads the locally stored profile and hands each emission to the collector, where 1 selects the
 * destination card handling for cards and entity.
 */
suspend fun loadDestinationProfileSuspend(viewModel: CardManagementAddUpdateFragmentVM, cards: ArrayList<DestinationCardEntity>, entity: DestinationCardEntity) {
    // The collector takes the profile itself: the local profile's successes, not its Start/Success events.
    viewModel.profileSharedUseCase.getProfileFromLocalFlow().collect(DestinationCardCollector(cards, entity, viewModel, 1))
}
