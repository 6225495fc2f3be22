package app.cardtransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubAddCardRequest
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM

/**
 * Adds a transfer card through the hub and forwards each resulting state.
 */
suspend fun addTransferCardFromHubLambda(vm: CardTransferFragmentVM) {
    // The request carries a fixed return link prefix, and every state the hub flow produces is
    // forwarded to the OTP events.
    vm.hubUseCase.addTransferCard(
        HubAddCardRequest("prefix:walletapp://transfer.hub.example/")
    ).collect { state ->
        emitOtpEvent(vm, state as ResponseState<*>)
    }
}
