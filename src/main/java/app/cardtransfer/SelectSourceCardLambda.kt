/*
 * Handles one add-card response: non-success states go only to addCardEvents, while a success
 * either stores the card id and continues the transfer or launches a destination-card request, and
 * is then emitted as well.
 */
package app.cardtransfer

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM
import com.telnorio.ewano.ui.fragments.card_transfer.requestForDestCard
import kotlinx.coroutines.launch

/**
 * Picks the source card id (or requests the destination flow) and forwards the outcome.
 */
suspend fun selectSourceCardLambda(
    state: ResponseState<*>,
    vm: CardTransferPDPFragmentVM,
    sourceSelected: Boolean,
) {
    if (state !is ResponseState.Success<*>) {
        vm.addCardEvents.emit(state)
        return
    }
    if (sourceSelected) {
        // A null card or id yields an empty string.
        vm.cardTransferModel().sourceCardId = (state.data as BankCardEntity?)?.id ?: ""
        vm.continueTransfer()
    } else {
        val cardId = (state.data as BankCardEntity?)?.id ?: ""
        // Launched rather than awaited, so the state is emitted below without waiting for this
        // request.
        vm.viewModelScope.launch {
            vm.requestForDestCard(cardId)
        }
    }
    vm.addCardEvents.emit(state)
}
