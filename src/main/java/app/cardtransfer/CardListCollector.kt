/*
 * Reacts to each state of the transfer card list request by updating the view model's flows and
 * its transfer request. On success, each card number is replaced in place and the matching source
 * card's id is copied into the request. The loading flags are then cleared. showLoading governs
 * the general loading and fetched signals, and isActive governs the card-specific ones.
 */
package app.cardtransfer

import crypto.NavControllerHelper
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM
import kotlinx.coroutines.flow.FlowCollector

class CardListCollector(
    val viewModel: CardTransferPDPFragmentVM, 
    val showLoading: Boolean, 
    val isActive: Boolean
) : FlowCollector<ResponseState<*>> {
    override suspend fun emit(value: ResponseState<*>) {
        return handleState(value);
    }

    private suspend fun handleState(state: ResponseState<*>) {
        if (state is ResponseState.Success) {
            // The timestamp is set on every success before the list is touched, even when the list
            // is empty.
            viewModel.cardsLoadedAt = System.currentTimeMillis()
            @Suppress("UNCHECKED_CAST")
            val cards = state.data as ArrayList<BankCardEntity>
            // Restore each card number with the shared secret key, then look up the selected source card.
            for (card in cards) {
                card.cardNumber = NavControllerHelper.decrypt(card.cardNumber, viewModel.generalUseCase.getSharedSecretKey())
            }
            // Matching uses the replaced numbers. With duplicates the first card wins, and with no
            // match sourceCardId keeps whatever it already held.
            val sourceCard = cards.firstOrNull { it.cardNumber == viewModel.transferRequest().sourceCardNumber }
            if (sourceCard != null) {
                viewModel.transferRequest().sourceCardId = sourceCard.id
            }
            if (showLoading) {
                viewModel.loading.emit(false)
                viewModel.cardsFetched.emit(true)
            }
            // Returning here skips only the card-specific signals; the general ones above have
            // already been sent.
            if (!isActive) {
                return
            }
            viewModel.cardsLoading.emit(false)
            viewModel.cardsReady.emit(true)
        } else if (state is ResponseState.Loading) {
            if (showLoading) {
                viewModel.loading.emit(true)
            }
            if (isActive) {
                viewModel.cardsLoading.emit(true)
            }
        } else if (state is ResponseState.Error) {
            // The same fixed message is emitted for any error, whatever the state carries.
            viewModel.errorMessage.emit("\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u0628\u0627\u0631 \u062f\u06cc\u06af\u0631 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f")
            if (showLoading) {
                viewModel.loading.emit(false)
            }
            if (isActive) {
                viewModel.cardsLoading.emit(false)
            }
        }
    }
}
