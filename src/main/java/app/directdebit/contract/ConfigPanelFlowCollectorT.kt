package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment

/** Collects the view model's amount error state into the fragment. */
class ConfigPanelFlowCollectorT(private val fragment: ContractConfigurationFragment) {
    suspend operator fun invoke() {
        // Suspends for as long as the flow emits, so this must run in a lifecycle-bound coroutine.
        fragment.viewModel.amountError.collect(AmountErrorCollector(fragment))
    }
}
