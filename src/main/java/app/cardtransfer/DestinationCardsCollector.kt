/*
 * Routes each response of the destination card request to the view model. On success, it first
 * saves the profile held in the shared reference locally, then stores the destination cards given
 * at construction as bank cards, and only then publishes the state. Other states are published the
 * same way without storing anything.
 */
package app.cardtransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.profile.toDestinationCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity2
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM
import app.credit.edit.LifecycleState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class DestinationCardsCollector(
    val viewModel: CardTransferPDPFragmentVM,
    val destinationCards: ArrayList<DestinationCardEntity2>,
    val profileRef: Ref.ObjectRef<ProfileEntity?>
) : FlowCollector<ResponseState<*>> {
    override suspend fun emit(value: ResponseState<*>) {
        return handleResponse(value)
    }

    private suspend fun handleResponse(state: ResponseState<*>) {
        if (state !is ResponseState.Success) {
            if (viewModel.lifecycleState.value == LifecycleState.Resume) {
                viewModel.destinationCardsEvent.emit(state)
                return
            }
            viewModel.destinationCardsState.value = state
            return
        }
        // The reference is read only at this point, so it holds whatever was placed there before
        // this success arrived. A null value falls back to a new empty ProfileEntity.
        val profile = profileRef.element ?: ProfileEntity()
        viewModel.profileSharedUseCase.updateProfileLocal(profile)
        // The list is fixed at construction; if it is empty, an empty list is passed on.
        val cards = destinationCards.map { it.toDestinationCardEntity() }
        viewModel.bankCardUseCase.addDestinationBankCards(cards)
        // While the screen is resumed the result goes out as a one-off event, otherwise it is kept as state.
        if (viewModel.lifecycleState.value == LifecycleState.Resume) {
            viewModel.destinationCardsEvent.emit(state)
            return
        }
        viewModel.destinationCardsState.value = state
    }
}
