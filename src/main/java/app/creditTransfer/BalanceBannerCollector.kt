/*
 * Collects the fragment view model's events flow with a stateType 0 BalanceBannerStateObserver,
 * suspending until collection ends.
 */
package app.creditTransfer

import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerFragment

class BalanceBannerCollector(private val fragment: BalanceBannerFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.events.collect(
            BalanceBannerStateObserver(fragment, 0)
        )
    }
}
