package app.cardtransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM

/** Отправляет текущее resetState в resetEvents и сбрасывает его в Loading. */
class CardTransferPdpLoadingReset(private val vm: CardTransferPDPFragmentVM) {
    /**
     * Emits the old reset state first, then sets Loading, so the event carries the pre-reset
     * value.
     */
    suspend fun run() {
        vm.resetEvents.emit(vm.resetState.value)
        vm.resetState.value = ResponseState.Loading
    }
}
