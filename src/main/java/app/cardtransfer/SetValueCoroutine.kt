/*
 * Sets destinationCardInput's value to the given string, replacing the previous one.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM

suspend fun setValueCoroutine(viewModel: CardTransferFragmentVM, value: String) {
    viewModel.destinationCardInput.value = value
}
