/*
 * Collects the view model's local profile flow into a CreditStateCollector of kind 4, suspending
 * while that flow runs.
 */
package app.belbero

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM

private suspend fun collectProfileFlow(viewModel: CreditCardReissueFragmentVM) {
    viewModel.profileSharedUseCase.profileFromLocalFlow.collect(CreditStateCollector(viewModel, 4))
}
