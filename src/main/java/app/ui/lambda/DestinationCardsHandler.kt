/*
 * Sends card flow emissions back into the view model. Kind 0 passes each response state to the
 * view model's mutable state flow; any other kind hands the card list to UpdateCardListLambda.
 */
package app.ui.lambda

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragmentVM
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class DestinationCardsHandler(
    private val vm: CardManagementDestinationsFragmentVM,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleResponseState(value as ResponseState<*>)
            else -> handleCardList(value as List<com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity>)
        }
    }

    private suspend fun handleResponseState(responseState: ResponseState<*>) {
        // Each handler switches to the view model's main dispatcher before it touches view model
        // state, then resumes on the caller's context.
        withContext(vm.coroutineDispatchers.mainDispatchers()) {
            vm.mutableState.emit(responseState)
        }
        responseState.toString()
    }

    private suspend fun handleCardList(cardList: List<com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity>) {
        withContext(vm.coroutineDispatchers.mainDispatchers()) { UpdateCardListLambda(vm, cardList) }
        cardList.toString()
    }
}
