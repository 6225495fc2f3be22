/*
 * Collects the information-dialog flow with a kind-0 ManageVellaRelUiCollector, which shows or
 * hides the toolbar info icon for each emitted entity.
 */
package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment

class ManageVellaRelInfoCollector(
    private val fragment: ManageVellaRelFragment,
) {

    suspend fun collect() {
        fragment.viewModel.informationDialogFlow.collect(ManageVellaRelUiCollector(fragment, 0))
    }
}
