/*
 * Copies the given card number into the view model's sourceText value.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM

suspend fun setSourceTextLambda(viewModel: CardTransferFragmentVM, cardNumber: String): Unit {
    viewModel.sourceText.value = cardNumber;
}
