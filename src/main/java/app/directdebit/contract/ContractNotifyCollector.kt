/*
 * Passes each bankIcon value from the fragment's view model to ContractConfigurationCollector as
 * kind 2, the same handler its sibling flows use.
 */
package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment

class ContractNotifyCollector(private val fragment: ContractConfigurationFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.bankIcon.collect(
            ContractConfigurationCollector(
                fragment,
                kind = 2
            )
        )
    }
}
