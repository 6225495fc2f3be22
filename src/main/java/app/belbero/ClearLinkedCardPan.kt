/*
 * Emits the locally stored linked card's pan into reasonText, or an empty string when no linked
 * card is stored.
 */
package app.belbero

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM

private suspend fun clearLinkedCardPan(viewModel: CreditCardReissueFragmentVM) {
    viewModel.reasonText.emit(viewModel.walletBalanceUseCase.getLinkedCardFromLocal()?.pan ?: "")
    viewModel.walletBalanceUseCase.getLinkedCardFromLocal()?.pan
}
