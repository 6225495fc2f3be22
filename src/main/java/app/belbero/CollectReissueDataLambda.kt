/*
 * Collects the view model's error-event flow with case 1, which shows fee amounts on success and
 * toggles content enablement.
 */
package app.belbero

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragment

internal class CollectReissueDataLambda(
    private val fragment: CreditCardReissueFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.errorEvents.collect(ReissueStateCollector(fragment, 1))
    }
}
