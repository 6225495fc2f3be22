/*
 * Collects the view model's toggle state with a kind-1 ManageVellaRelUiCollector, which sets the
 * status switch and card from each ToggleState.
 */
package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment

class ToggleStateCollector(
    private val fragment: ManageVellaRelFragment,
) {

    suspend fun collect() {
        fragment.viewModel.toggleState.collect(ManageVellaRelUiCollector(fragment, 1))
    }
}
