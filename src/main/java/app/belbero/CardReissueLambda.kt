/*
 * Collects the view model's card issuance flow with a CreditStateCollector set to case 0, which
 * turns each response state into a request event.
 */
package app.belbero

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM

class CardReissueLambda(private val viewModel: CreditCardReissueFragmentVM) {
    suspend fun cardReissue() {
        viewModel.creditUseCase.cardIssuance().collect(
            CreditStateCollector(
                viewModel,
                0
            )
        )
    }
}
