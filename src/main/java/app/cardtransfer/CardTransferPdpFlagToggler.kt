/*
 * Emits true to flagEvents, then sets flagState to false, in that order.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM

/** Событие + сброс флага в PDP. */
class CardTransferPdpFlagToggler(private val vm: CardTransferPDPFragmentVM) {
    suspend fun run() {
        vm.flagEvents.emit(true)
        vm.flagState.value = false
    }
}
