/*
 * Handles each state of the bank-card list by setting the view model's loading flag and, on
 * success, storing and emitting the card whose number matches; other states are ignored.
 */
package app.cardselection

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.bottom_sheet.CardRefundConfirmationBSHVM
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class SelectedBankCardCollector(
    val viewModel: CardRefundConfirmationBSHVM,
    val selectedCardRef: Ref.ObjectRef<BankCardEntity?>,
    val cardNumber: String,
) : FlowCollector<ResponseState<List<BankCardEntity>>> {
    override suspend fun emit(value: ResponseState<List<BankCardEntity>>) {
        handleCardState(value)
    }

    private suspend fun handleCardState(states: ResponseState<List<BankCardEntity>>) {
        when (states) {
            is ResponseState.Success -> {
                viewModel.isLoading.value = true
                // Takes the first card with an equal number, or null when data is null or nothing
                // matches; cards 1111 and 2222 with number 2222 give the second.
                selectedCardRef.element = states.data?.find { it.cardNumber == cardNumber }
                selectedCardRef.element.toString()
                // Emits only on a match, so a miss clears the ref but leaves selectedCard
                // unchanged.
                selectedCardRef.element?.let { viewModel.selectedCard.emit(it) }
            }
            is ResponseState.Loading -> {
                viewModel.isLoading.value = false
            }
            is ResponseState.Error -> {
                viewModel.isLoading.value = true
            }
            else -> {}
        }
    }
}
