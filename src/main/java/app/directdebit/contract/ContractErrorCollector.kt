/*
 * Passes every expiryText value from the fragment's view model to ContractConfigurationCollector
 * as kind 3, suspending while that flow is collected.
 */
package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment

class ContractErrorCollector(private val fragment: ContractConfigurationFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.expiryText.collect(
            ContractConfigurationCollector(
                fragment,
                kind = 3
            )
        )
    }
}
