/*
 * Collects the view model's selected-address flow with case 4, enabling the submit button only
 * while an address is selected.
 */
package app.belbero

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragment

internal class CollectAddressLambda(
    private val fragment: CreditCardReissueFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.selectedAddress.collect(ReissueStateCollector(fragment, 4))
    }
}
