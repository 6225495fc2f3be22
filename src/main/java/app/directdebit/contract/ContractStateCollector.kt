package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment

/**
 * Routes pendingAction (the fetched status) into the fragment's collector in mode 0.
 */
class ContractStateCollector(private val fragment: ContractConfigurationFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.pendingAction.collect(
            ContractConfigurationCollector(
                fragment,
                kind = 0
            )
        )
    }
}
