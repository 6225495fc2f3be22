package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment

/**
 * Routes pendingState into the fragment's collector in mode 0.
 */
class ContractStateCollector(private val fragment: ContractConfigurationFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.pendingState.collect(
            ContractConfigurationCollector(
                fragment,
                kind = 0
            )
        )
    }
}
