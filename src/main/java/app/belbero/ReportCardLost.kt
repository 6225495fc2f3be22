package app.belbero

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM

private suspend fun reportCardLost(viewModel: CreditCardReissueFragmentVM) {
    // The new wallet card status is sent as the literal "LOST".
    viewModel.creditUseCase.changeWalletCardStatus("LOST").collect(CreditStateCollector(viewModel, 6))
}
