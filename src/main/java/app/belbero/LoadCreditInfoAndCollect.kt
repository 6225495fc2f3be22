package app.belbero

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM

private suspend fun loadCreditInfoAndCollect(viewModel: CreditCardReissueFragmentVM) {
    // collect suspends this coroutine until the local credit info flow completes.
    viewModel.profileAttrUseCase.getCreditInfoFromLocal().collect(CreditStateCollector(viewModel, 1))
}
