package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment

/** Collects the view model's expiry date list into the fragment. */
class ExpiryListFlowCollector(private val fragment: ContractConfigurationFragment) {
    suspend operator fun invoke() {
        // Case 5 of ContractConfigurationCollector handles the expiry list; the number must match its
        // branch.
        fragment.viewModel.expiryDates.collect(ContractConfigurationCollector(fragment, 5))
    }
}
