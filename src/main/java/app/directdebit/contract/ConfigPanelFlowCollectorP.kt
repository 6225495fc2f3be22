package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment

/** Collects the view model's bank error state into the fragment. */
class ConfigPanelFlowCollectorP(private val fragment: ContractConfigurationFragment) {
    suspend operator fun invoke() {
        // Suspends for as long as the flow emits, so this must run in a lifecycle-bound coroutine.
        fragment.viewModel.bankError.collect(BankErrorCollector(fragment))
    }
}
