/*
 * One of several wrappers that collect a single view-model flow into
 * ContractConfigurationCollector, told apart only by kind: contractInfo here, bankIcon with 2,
 * expiryText with 3.
 */
package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment

/**
 * Routes contractInfo into the fragment's collector in mode 1.
 */
class ContractFlowCollector(private val fragment: ContractConfigurationFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.contractInfo.collect(
            ContractConfigurationCollector(
                fragment,
                kind = 1
            )
        )
    }
}
