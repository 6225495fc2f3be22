package app.belbero

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM

private suspend fun reissuePurchaseCards(viewModel: CreditCardReissueFragmentVM, cards: List<String>) {
    // The cards are passed to reissuePurchase as given, with no filtering.
    viewModel.creditUseCase.reissuePurchase(cards).collect(CreditStateCollector(viewModel, 5))
}
