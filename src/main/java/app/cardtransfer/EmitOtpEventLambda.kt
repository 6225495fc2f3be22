package app.cardtransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM

/**
 * Emits the given state to the view model's event flow.
 */
suspend fun emitOtpEvent(vm: CardTransferFragmentVM, state: ResponseState<*>) {
    // Suspends until the flow accepts the state, so a full buffer delays the caller.
    vm.otpEvents.emit(state)
}
