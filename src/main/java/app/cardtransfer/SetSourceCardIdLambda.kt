package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM

/**
 * Updates the selected source card id.
 */
suspend fun setSourceCardIdLambda(vm: CardTransferPDPFragmentVM, newId: String) {
    // Replaces the current id; an equal value does not trigger a new emission.
    vm.sourceCardId.value = newId
}
