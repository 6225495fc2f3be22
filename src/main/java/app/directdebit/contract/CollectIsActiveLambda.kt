package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment

/**
 * Collects the view model's active flag flow into the fragment.
 */
class CollectIsActiveLambda(private val fragment: ManageVellaRelFragment) {

    suspend operator fun invoke() {
        with(fragment) {
            // Index 5 makes ManageVellaRelUiCollector treat each value as the active flag; it
            // must stay aligned with that collector.
            viewModel.isActive.collect(ManageVellaRelUiCollector(this, 5))
        }
    }
}
