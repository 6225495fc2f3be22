/*
 * Collects the view model's bannerState flow, handing each value to a BalanceBannerStateObserver
 * built with kind 2.
 */
package app.creditTransfer

import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.BalanceBannerStateJob(fragment: BalanceBannerFragment) {
    fragment.viewModel.bannerState.collect(BalanceBannerStateObserver(fragment, 2))
}
