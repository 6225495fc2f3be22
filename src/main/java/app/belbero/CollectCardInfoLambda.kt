/*
 * Collects the view model's submit-event flow with case 3, which fills the fullName, nationalCode,
 * ssn and birthDate fields.
 */
package app.belbero

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragment

internal class CollectCardInfoLambda(
    private val fragment: CreditCardReissueFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.submitEvents.collect(ReissueStateCollector(fragment, 3))
    }
}
