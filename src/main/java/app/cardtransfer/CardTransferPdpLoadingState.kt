package app.cardtransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM

/** Отправляет текущее loadingState в loadingEvents и сбрасывает его в Loading. */
class CardTransferPdpLoadingState(private val vm: CardTransferPDPFragmentVM) {
    /**
     * Order matters: the current state is emitted before being overwritten, so listeners see the
     * previous value.
     */
    suspend fun run() {
        vm.loadingEvents.emit(vm.loadingState.value)
        vm.loadingState.value = ResponseState.Loading
    }
}
