/*
 * Turns changes in the stored card response into a ShowCardBSH event, but only while the user has
 * a pending card request. An error sends an empty list marked as failed, and a success sends the
 * returned cards. Any other state, including null, changes nothing.
 */
package app.garlenex

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CardListCollector(
    private val viewModel: CardInfoViewModel,
) : FlowCollector<ResponseState<List<BankCardEntity>>?> {

    override suspend fun emit(value: ResponseState<List<BankCardEntity>>?) {
        // Only a pending card request is answered; the request flag is cleared once the sheet event is sent.
        when (value) {
            is ResponseState.Error -> {
                // A null flag counts as no request, the same as false.
                if (viewModel._state.value.userRequestedCards != true) return
                emitOpenSheetPar(viewModel)
            }

            is ResponseState.Success -> {
                if (viewModel._state.value.userRequestedCards != true) return
                emitCardsResult(value)
            }

            else -> return
        }
        // This point is reached only after an event was sent, so later responses are ignored until
        // the flag is set again.
        viewModel._state.update { state ->
            state.copy(userRequestedCards = null)
        }
    }

    private suspend fun emitOpenSheetPar(viewModel: CardInfoViewModel) {
        viewModel.events.emit(
            ShowCardBSH(
                cardList = emptyList(),
                isFetchingCardsFailed = true,
            ),
        )
    }

    private suspend fun emitCardsResult(value: ResponseState.Success<List<BankCardEntity>>) {
        viewModel.events.emit(
            ShowCardBSH(
                cardList = value.data.orEmpty(),
                isFetchingCardsFailed = false,
            ),
        )
    }
}
