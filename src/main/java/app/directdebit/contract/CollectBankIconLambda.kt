package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment

/**
 * Collects the view model's bank icon flow into the fragment.
 */
class CollectBankIconLambda(private val fragment: ManageVellaRelFragment) {

    suspend operator fun invoke() {
        with(fragment) {
            // Index 4 routes each emitted icon to the matching field in
            // ManageVellaRelUiCollector; changing it redirects the value.
            viewModel.bankIcon.collect(ManageVellaRelUiCollector(this, 4))
        }
    }
}
