/*
 * Sets descriptionInput's value to the given string, replacing any earlier text.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM

suspend fun pushValueCoroutine(viewModel: CardTransferFragmentVM, value: String) {
    viewModel.descriptionInput.value = value
}
