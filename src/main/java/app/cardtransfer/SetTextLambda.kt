/*
 * Stores the given string in the view model's text value.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM

suspend fun setTextLambda(viewModel: CardTransferFragmentVM, value: String): Unit {
    viewModel.text.value = value;
}
