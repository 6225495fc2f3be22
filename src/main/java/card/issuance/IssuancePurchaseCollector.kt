/*
 * Runs the view model's issuance purchase for the given cards and collects every emitted state
 * into a StateCollector built with the view model and 22.
 */
package card.issuance

import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerVM

class IssuancePurchaseCollector(
    private val viewModel: CardRegistrationContainerVM,
    private val cards: ArrayList<String>
) {
    suspend operator fun invoke() {
        viewModel.creditUseCase.issuancePurchase(cards).collect(
            StateCollector(viewModel, 22)
        )
    }

}
