package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment

/** Collects the view model's info dialog state into the fragment. */
class ConfigPanelFlowCollectorV(private val fragment: ContractConfigurationFragment) {
    suspend operator fun invoke() {
        // Case 6 of ContractConfigurationCollector handles the info dialog; the number must match its
        // branch.
        fragment.viewModel.infoDialog.collect(ContractConfigurationCollector(fragment, 6))
    }
}
