/*
 * Collects the view model's expiry text with a kind-2 ManageVellaRelUiCollector, which writes each
 * non-empty value into the expiry date view.
 */
package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment

class CardStateCollector(
    private val fragment: ManageVellaRelFragment,
) {

    suspend fun collect() {
        fragment.viewModel.expiryText.collect(ManageVellaRelUiCollector(fragment, 2))
    }
}
