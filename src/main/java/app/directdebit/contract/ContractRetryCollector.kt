/*
 * Collects the view model's bankCode flow into a BalanceBannerCallback bound to the fragment, not
 * into ContractConfigurationCollector.
 */
package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment

class ContractRetryCollector(private val fragment: ContractConfigurationFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.bankCode.collect(BalanceBannerCallback(fragment))
    }
}
