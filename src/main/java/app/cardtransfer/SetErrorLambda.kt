package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM

/**
 * Publishes the given message to the error state.
 */
suspend fun setErrorLambda(vm: CardTransferFragmentVM, msg: String) {
    // Collectors see only the latest message; an identical message is not emitted again.
    vm.errorMessage.value = msg
}
