/*
 * Collects the view model's loading flow with case 0, which shows the spinner and blocks the
 * address list and button.
 */
package app.belbero

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragment

internal class CollectLoadingFlagLambda(
    private val fragment: CreditCardReissueFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.loading.collect(ReissueStateCollector(fragment, 0))
    }
}
