package app.belbero

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM

private suspend fun loadReissueExpense(viewModel: CreditCardReissueFragmentVM) {
    // Suspends until the reissue expense flow completes.
    viewModel.creditUseCase.getReissueExpense().collect(CreditStateCollector(viewModel, 3))
}
