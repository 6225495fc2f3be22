package app.belbero

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM

private suspend fun emitCardResponseState(viewModel: CreditCardReissueFragmentVM, state: ResponseState<*>) {
    // The state is forwarded unchanged to addressEvents.
    viewModel.addressEvents.emit(state)
    state.toString()
}
