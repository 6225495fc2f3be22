package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment

/**
 * Collects the view model's bank title flow into the fragment.
 */
class CollectBankTitleLambda(private val fragment: ManageVellaRelFragment) {

    suspend operator fun invoke() {
        with(fragment) {
            // The index 3 selects which fragment field the collector writes; it must match the
            // field handling in ManageVellaRelUiCollector.
            viewModel.bankTitle.collect(ManageVellaRelUiCollector(this, 3))
        }
    }
}
