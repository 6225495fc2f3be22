package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM

/**
 * Writes the given string into the mutable flow.
 */
suspend fun setPdpText(vm: CardTransferPDPFragmentVM, value: String) {
    // An equal string leaves the flow unchanged and collectors get no new value.
    vm.textState.value = value
}
