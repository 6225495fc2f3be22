/*
 * Handles each emission of a card list request. Each emission is first recorded as the fetch
 * state. On success it selects the card whose number matches, checks that card's bank availability
 * and asks the view model for card info. On error it clears the pending request flag and the
 * loading flag. The updates run in a fixed order because the availability check reads the card
 * number written just before it.
 */
package app.garlenex

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CardSelectionCollector(
    private val viewModel: CardInfoViewModel,
    private val cards: List<BankCardEntity>,
    private val fallbackId: String,
    private val sourceId: String,
    private val cardNumber: String,
) : FlowCollector<ResponseState<List<BankCardEntity>>> {

    override suspend fun emit(value: ResponseState<List<BankCardEntity>>) {
        // Every emission is recorded first, with loading set even for success; the success and
        // error branches clear it.
        viewModel._state.update { state ->
            state.copy(
                cardsFetchState = value,
                isCardListLoading = true,
            )
        }
        // Any other state leaves the loading flag that the first update set.
        when (value) {
            is ResponseState.Success -> {
                // The match is by exact number, so no match or null data leaves the selection null
                // and the stored number empty.
                val selectedCard = value.data?.firstOrNull {
                    it.cardNumber == cardNumber
                }

                selectedCard.toString()

                viewModel._state.update { state ->
                    state.copy(
                        cardNumber = selectedCard?.cardNumber.orEmpty(),
                        isCardListLoading = false,
                        selectedCard = selectedCard,
                        selectedCardTime = System.currentTimeMillis(),
                    )
                }

                // Reads the number from state after the update above, so an unmatched card is
                // checked with an empty number.
                val availability =
                    viewModel.bankAvailabilityUseCase.checkBankAvailability(viewModel._state.value.cardNumber)
                viewModel._state.update { state ->
                    state.copy(
                        sourceBankAvailability = availability,
                    )
                }
                viewModel._state.update { state ->
                    state.copy(
                        cardNumber = viewModel._state.value.cardNumber,
                    )
                }

                viewModel.requestCardInfo(
                    cards = cards,
                    selectedCardId = selectedCard?.id ?: fallbackId,
                    selectedCardNumber = sourceId,
                )
            }

            is ResponseState.Error -> {
                viewModel._state.update { state ->
                    state.copy(
                        userRequestedCards = null,
                        isCardListLoading = false,
                    )
                }
                value.localException.toString()
            }

            else -> Unit
        }
    }
}
