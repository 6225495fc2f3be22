package app.belbero

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM

private suspend fun emitCreditResponseState(viewModel: CreditCardReissueFragmentVM, state: ResponseState<*>) {
    // The state is forwarded unchanged to errorEventState.
    viewModel.errorEventState.emit(state)
    state.toString()
}
