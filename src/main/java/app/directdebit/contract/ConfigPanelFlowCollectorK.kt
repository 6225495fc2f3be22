package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment

/** Collects the view model's message events into the fragment. */
class ConfigPanelFlowCollectorK(private val fragment: ContractConfigurationFragment) {
    suspend operator fun invoke() {
        // Case 4 of ContractConfigurationCollector handles message events; the number must match its branch.
        fragment.viewModel.messageEvents.collect(ContractConfigurationCollector(fragment, 4))
    }
}
