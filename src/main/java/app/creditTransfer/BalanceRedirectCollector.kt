/*
 * Collects the view model's navEvents flow with a stateType 1 BalanceBannerStateObserver,
 * suspending until collection ends.
 */
package app.creditTransfer

import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerFragment

class BalanceRedirectCollector(private val fragment: BalanceBannerFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.navEvents.collect(
            BalanceBannerStateObserver(fragment, 1)
        )
    }
}
