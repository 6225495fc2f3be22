package app.belbero

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM

private suspend fun emitWalletResponseState(viewModel: CreditCardReissueFragmentVM, state: ResponseState<*>) {
    // The state is forwarded unchanged to resultEventState2.
    viewModel.resultEventState2.emit(state)
    state.toString()
}
